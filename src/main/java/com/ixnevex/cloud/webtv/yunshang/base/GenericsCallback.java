/*
 * Plain json response callback: the body string goes to the serializer with the type read from the
 * subclass's generic argument.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 按子类声明的泛型类型解析返回的 json。
 */
public abstract class GenericsCallback<T> extends Callback<T> {
    protected JsonGenericsSerializator mGenericsSerializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // string() consumes the body, so it is read only once here.
        return mGenericsSerializator.transform(response.body().string(), getType());
    }

    protected Type getType() {
        // Same rule as the encrypted callback: the concrete class must extend this one directly
        // with a concrete type argument, such as an anonymous subclass, or the cast fails.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
