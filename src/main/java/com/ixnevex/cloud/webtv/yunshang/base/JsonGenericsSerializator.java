/*
 * Thin wrapper over one Gson instance, used by the callbacks that are given this serializer.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 用 Gson 把接口返回的 json 转成实体。
 */
public class JsonGenericsSerializator {
    private final Gson mGson = new Gson();

    public <T> T transform(String response, Type type) {
        // Malformed json throws Gson's JsonSyntaxException, which propagates to the caller.
        return mGson.fromJson(response, type);
    }
}
