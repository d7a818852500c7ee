/*
 * Sends the two task-center requests, info and sign-in, to one encrypted endpoint and hands each
 * outcome back to the presenter. Each call gets a fresh timestamped URL and key from
 * DESedeUtil.encodeMapUrl, encrypts the JSON body built by request with that key, and decrypts the
 * reply through DeCodeGenericsCallback with the same key. A reply code of 200 forwards the data.
 * Any other code becomes a message from LoginUtils.getScoreMessage. A transport failure that was
 * not a cancel reports a fixed no-network text.
 */
package com.ixnevex.cloud.webtv.yunshang.user.taskcenter;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.SignBean;
import com.ixnevex.cloud.webtv.yunshang.entity.TaskCenterBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 任务中心的两个请求：走与提现相同的加密 mps 接口，name 分别为 taskCenter（签到与奖励信息）、signIn（签到）。
 */
public class TaskCenterModel implements TaskCenterContract.TaskCenterModel {
    /**
     * Reported for every failed call that was not cancelled, whatever the exception was, so a
     * timeout also reads as having no network.
     */
    private static final String NET_ERROR = "当前没有可以使用的网络，请设置网络！";
    /**
     * Set once by the constructor; every callback in both requests reports to this presenter.
     */
    private TaskCenterContract.TaskCenterPresenter mPresenter;

    /**
     * Package-private, so only code in this package, such as the presenter passing itself, creates
     * the model.
     */
    TaskCenterModel(TaskCenterContract.TaskCenterPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getTaskCenterInfo(String userName) {
        // The URL and key must come from this one encodeMapUrl call, because both embed the same
        // timestamp, and the same key is handed to the callback to decrypt the reply.
        Map<String, String> encodeMap = DESedeUtil.encodeMapUrl("https://mps.example/api");
        OkHttpUtils.postByte()
                .url(encodeMap.get("url"))
                .content(DESedeUtil.encryptMode(encodeMap.get("codeKey"), request("taskCenter", userName)))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean<TaskCenterBean>>(new JsonGenericsSerializator(), encodeMap.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call reports nothing, so cancelling a request leaves the
                        // screen as it was.
                        if (!call.isCanceled()) {
                            mPresenter.getNetError(NET_ERROR);
                        }
                    }

                    @Override
                    public void onResponse(BaseBean<TaskCenterBean> response, int id) {
                        // Only 200 counts as success; for example, code 205 goes to getError as
                        // the daily-limit message from getScoreMessage.
                        if (response.getCode() == 200) {
                            mPresenter.getSuccess(response.getData());
                        } else {
                            mPresenter.getError(LoginUtils.getScoreMessage(response.getCode()));
                        }
                    }
                });
    }

    @Override
    public void doSign(String userName) {
        // Same flow as getTaskCenterInfo, but with operation name signIn, and the results go to
        // the sign-in callbacks instead.
        Map<String, String> encodeMap = DESedeUtil.encodeMapUrl("https://mps.example/api");
        OkHttpUtils.postByte()
                .url(encodeMap.get("url"))
                .content(DESedeUtil.encryptMode(encodeMap.get("codeKey"), request("signIn", userName)))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean<SignBean>>(new JsonGenericsSerializator(), encodeMap.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            mPresenter.getNetError(NET_ERROR);
                        }
                    }

                    @Override
                    public void onResponse(BaseBean<SignBean> response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.doSignSuccess(response.getData());
                        } else {
                            mPresenter.doSignFailure(LoginUtils.getScoreMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * Builds the plain JSON body from the operation name, the app version, the user name and a
     * fixed site id of 64. The catch only logs, so any put that failed would leave its field out
     * while the rest is still sent.
     */
    private static String request(String name, String userName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("version", MyConfig.version);
            jsonObject.put("username", userName);
            jsonObject.put("siteId", 64);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
