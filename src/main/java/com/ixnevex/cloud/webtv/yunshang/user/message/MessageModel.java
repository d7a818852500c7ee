/*
 * Sends two encrypted requests to the message service for a MessagePresenter. Each method builds a
 * JSON body with the site id, app version, an operation name and the username. It encrypts the
 * body with the key that DESedeUtil.encodeMapUrl returns alongside the URL, posts it through
 * OkHttpUtils, and decodes the reply with that same key. getMessage reports its outcome to the
 * presenter, while domark only logs it.
 */
package com.ixnevex.cloud.webtv.yunshang.user.message;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonMessage;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageModel implements MessageContract.MessageModel {
    /**
     * Receives getMessage results; domark never calls it.
     */
    private MessagePresenter mPresenter;

    MessageModel(MessagePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getMessage(String username, String lastDate) {
        //网络传输加密处理
        //参数，业务地址
        Map<String, String> map = DESedeUtil.encodeMapUrl("https://mps.service.example/api");
        JSONObject json = new JSONObject();
        try {
            json.put("siteId", 64);
            json.put("version", MyConfig.version);
            json.put("name", "msgHistory");
            json.put("username", username);
            // lastDate is passed through unchanged from the caller as the cursor for which
            // messages to return.
            json.put("lastDate", lastDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(map.get("url"))//地址处理
                .content(DESedeUtil.encryptMode(map.get("codeKey"), json.toString()))//内容加密处理
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonMessage>(new JsonGenericsSerializator(), map.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures report code 0, which keeps them apart from the server
                        // codes passed in the else branch.
                        mPresenter.getMessageError(0, "网络异常！");
                    }

                    @Override
                    public void onResponse(JsonMessage jsonMessage, int id) {
                        // Only 200 counts as success; any other code is turned into user text by
                        // LoginUtils.getScoreMessage.
                        if (jsonMessage.getCode() == 200) {
                            mPresenter.getMessageSuccess(jsonMessage.getData());
                        } else {
                            mPresenter.getMessageError(jsonMessage.getCode(), LoginUtils.getScoreMessage(jsonMessage.getCode()));
                        }
                    }
                });
    }

    @Override
    public void domark(String username) {
        //网络传输加密处理
        //参数，业务地址
        Map<String, String> map = DESedeUtil.encodeMapUrl("https://mps.service.example/api");
        JSONObject json = new JSONObject();
        try {
            json.put("siteId", 64);
            json.put("version", MyConfig.version);
            // Same request shape as getMessage, but with the operation name "flagMsg" and no
            // lastDate.
            json.put("name", "flagMsg");
            json.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(map.get("url"))//地址处理
                .content(DESedeUtil.encryptMode(map.get("codeKey"), json.toString()))//内容加密处理
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean<String>>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("flagMsg","error_network");
                    }

                    @Override
                    public void onResponse(BaseBean<String> data, int id) {
                        // The decoded reply is not inspected, so any response that decodes logs
                        // success whatever its code.
                        Log.i("flagMsg","success");
                    }
                });
    }
}
