// Stand-in for the app's own okhttputils addition postByte() (not in any release): POST of the content
// (the encrypted text, sent as its UTF-8 bytes) with the given media type.
package com.zhy.http.okhttp;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostByteBuilder extends RequestBuilder<PostByteBuilder> {

    private byte[] content = new byte[0];
    private MediaType mediaType;

    public PostByteBuilder content(String content) {
        this.content = content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
        return this;
    }

    public PostByteBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    Request toRequest() {
        return start(url).post(RequestBody.create(mediaType, content)).build();
    }
}
