// Stand-in for okhttputils (com.zhy:okhttputils, not served): what every request builder shares (url, tag).
package com.zhy.http.okhttp;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class RequestBuilder<B extends RequestBuilder<B>> {

    String url;
    Object tag;
    final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public B url(String url) {
        this.url = url;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B tag(Object tag) {
        this.tag = tag;
        return (B) this;
    }

    /** The request is made when the call runs, so a bad url reaches onError instead of throwing here. */
    public RequestCall build() {
        return new RequestCall(this);
    }

    abstract Request toRequest();

    Request.Builder start(String fullUrl) {
        return new Request.Builder().url(fullUrl).tag(tag);
    }
}
