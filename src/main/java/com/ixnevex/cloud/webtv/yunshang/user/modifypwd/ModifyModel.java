/*
 * Requests a verification code and submits a password change, each on a new background thread with
 * a fresh OkHttpClient and a blocking call. The worker thread passes the raw response bytes, or a
 * failure marker, to a Handler as message codes 1 to 4. The handler decrypts the bytes with
 * MyConfig.codeKey, parses them and calls the presenter's success or error method. Codes 1 and 2
 * belong to getCode, and 3 and 4 to goModify, so presenter callbacks never run on the worker
 * threads.
 */
package com.ixnevex.cloud.webtv.yunshang.user.modifypwd;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUser;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyModel implements ModifyContract.ModifyModel {
    private ModifyPresenter mPresenter;
    /**
     * Created with the model, so it binds to the Looper of the thread that constructs the model;
     * that thread runs every presenter callback in MyHandler.
     */
    Handler handler = new MyHandler(this);

    public ModifyModel(ModifyPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getCode(final String teleNum) {
        new Thread() {
            @Override
            public void run() {
                //获取验证码
                String url = DESedeUtil.encodeUrl("https://conf.service.example/App_Config/user/newGetCaptcha");
                OkHttpClient client = new OkHttpClient();
                RequestBody body = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8")
                        , DESedeUtil.encryptMode(MyConfig.codeKey,
                                "siteId=64&type=2&telphone=" + teleNum));
                Request request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
                try {
                    Response response = client.newCall(request).execute();
                    // The body is read before the status check. On a non-2xx status the bytes are
                    // discarded and the thrown IOException is caught below, so the handler gets
                    // code 2.
                    byte[] buf = response.body().bytes();
                    if (response.isSuccessful()) {
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putByteArray("re", buf);
                        msg.setData(bundle);
                        msg.what = 1;
                        // The bytes travel in the message's Bundle under "re", the key
                        // handleMessage reads back.
                        handler.sendMessage(msg);
                    } else {
                        throw new IOException("Unexpected code " + response);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        }.start();
    }

    @Override
    public void goModify(final String username, final String pwd, final String code) {
        new Thread() {
            @Override
            public void run() {
                //修改密码
                String url = DESedeUtil.encodeUrl("https://conf.service.example/App_Config/user/newChangePassword");
                OkHttpClient client = new OkHttpClient();
                RequestBody body = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8")
                        , DESedeUtil.encryptMode(MyConfig.codeKey,
                                "siteId=64&password=" + StringUtils.urlEncode(pwd) + "&username=" + username +
                                        "&captcha=" + code));
                Request request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
                try {
                    Response response = client.newCall(request).execute();
                    byte[] buf = response.body().bytes();
                    if (response.isSuccessful()) {
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putByteArray("re", buf);
                        msg.setData(bundle);
                        // Code 3 routes the reply to the JsonUser parsing branch of handleMessage.
                        msg.what = 3;
                        handler.sendMessage(msg);
                    } else {
                        throw new IOException("Unexpected code " + response);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Code 4 stands for both network failures and non-success HTTP statuses, and
                    // both end in the same network-error text.
                    handler.sendEmptyMessage(4);
                }
            }
        }.start();
    }

    private static class MyHandler extends Handler {
        /**
         * A weak reference lets the model be collected while messages are still queued; being a
         * static nested class, the handler holds no hidden reference to the model.
         */
        private final WeakReference<ModifyModel> mModel;

        public MyHandler(ModifyModel model) {
            mModel = new WeakReference<>(model);
        }


        @Override
        public void handleMessage(Message msg) {
            ModifyModel model = mModel.get();
            switch (msg.what) {
                case 1:
                    // Decrypts before parsing; the reply must be a JSON object with an integer
                    // "code".
                    String buf = DESedeUtil.decryptMode(MyConfig.codeKey, msg.getData().getByteArray("re"));
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(buf);
                        int code = jsonObject.getInt("code");
                        // A 200 means the code was sent. Other codes become text through
                        // LoginUtils.getMessage, and unparseable JSON yields the parse-error
                        // message instead.
                        if(code == 200){
                            model.mPresenter.codeSuccess("验证码已发送，请耐心等待...");
                        }else
                            model.mPresenter.codeError(LoginUtils.getMessage(code));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        model.mPresenter.codeError("信息解析异常！");
                    }
                    break;
                case 2:
                    model.mPresenter.codeError("网络异常，获取验证码失败！");
                    break;
                case 3:
                    String data_success = DESedeUtil.decryptMode(MyConfig.codeKey, msg.getData().getByteArray("re"));
                    // Gson maps the decrypted text onto JsonUser; on code 200 its data goes to
                    // modifySuccess, and otherwise the code is translated by
                    // LoginUtils.getMessage.
                    JsonUser jsonUser = new Gson().fromJson(data_success, JsonUser.class);
                    if (jsonUser.getCode() == 200) {
                        model.mPresenter.modifySuccess(jsonUser.getData());
                    } else {
                        model.mPresenter.modifyError(LoginUtils.getMessage(jsonUser.getCode()));
                    }
                    break;
                case 4:
                    model.mPresenter.modifyError("网络异常,修改密码失败！");
                    break;
            }
        }
    }
}
