// Stand-in for okhttputils (com.zhy:okhttputils, not served): GET builder; params go to the query as plain text.
package com.zhy.http.okhttp;

import java.util.Map;

import okhttp3.Request;

public class GetBuilder extends RequestBuilder<GetBuilder> {

    public GetBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public GetBuilder params(Map<String, String> params) {
        this.params.clear();
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    @Override
    Request toRequest() {
        StringBuilder sb = new StringBuilder(String.valueOf(url));
        if (!params.isEmpty()) {
            int q = sb.indexOf("?");
            if (q < 0) {
                sb.append('?');
            } else if (q != sb.length() - 1 && sb.charAt(sb.length() - 1) != '&') {
                sb.append('&');
            }
            boolean first = true;
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (!first) {
                    sb.append('&');
                }
                first = false;
                // Keys and values go in unencoded; the library adds them with
                // Uri.Builder.appendQueryParameter, which percent-encodes them.
                sb.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return start(sb.toString()).get().build();
    }
}
