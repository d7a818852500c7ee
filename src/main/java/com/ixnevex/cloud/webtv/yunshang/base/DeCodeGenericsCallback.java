/*
 * Response callback for encrypted endpoints. parseNetworkResponse reads the whole body as bytes,
 * decrypts it with the key given at construction, and passes the resulting json to the serializer
 * along with the type taken from the subclass's generic argument. A decryption that yields null
 * becomes an IOException instead of being parsed.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 加密接口的回调：用请求时的密钥解密应答（Base64 密文），再按子类声明的泛型类型解析 json。
 */
public abstract class DeCodeGenericsCallback<T> extends Callback<T> {
    protected JsonGenericsSerializator mGenericsSerializator;
    /**
     * Final, so each callback object decrypts with exactly one key.
     */
    private final String desKey;

    public DeCodeGenericsCallback(JsonGenericsSerializator serializator, String desKey) {
        mGenericsSerializator = serializator;
        this.desKey = desKey;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be consumed only once, so it is read here in full.
        String json = DESedeUtil.decryptMode(desKey, response.body().bytes());
        if (json == null) {
            throw new IOException("应答解密失败");
        }
        return mGenericsSerializator.transform(json, getType());
    }

    /**
     * 取 Type 而非 Class：类型参数可以是 BaseBean<String> 这样的参数化类型
     */
    protected Type getType() {
        // Works only when the runtime class directly extends this one with a concrete argument, as
        // an anonymous new DeCodeGenericsCallback<BaseBean<String>>(s, key) {} does; a raw
        // subclass makes the cast to ParameterizedType fail.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
