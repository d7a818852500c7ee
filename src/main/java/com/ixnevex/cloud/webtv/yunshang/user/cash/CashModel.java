/*
 * Sends the cash screen's requests to the server and reports each outcome to a CashPresenter. Each
 * of the three calls builds a JSON body with a request name, siteId and version, then encrypts it
 * with a key taken from DESedeUtil.encodeMapUrl. It posts the body as bytes and hands the same key
 * to a DeCodeGenericsCallback, which yields a typed response. A reply code of 200 goes to the
 * presenter's success method with the response data; any other code, or a transport failure, goes
 * to the matching error method. Calls are asynchronous, so results come back through the presenter
 * rather than as return values.
 */
package com.ixnevex.cloud.webtv.yunshang.user.cash;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.IntegralUserInfoBeanClass;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAccount;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCashLimit;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class CashModel implements CashContract.CashModel {

    /**
     * Set once by the constructor; every callback reports its result through it.
     */
    private CashPresenter mPresenter;

    CashModel(CashPresenter presenter) {
        this.mPresenter = presenter;

    }

    /*提现额度*/
    @Override
    public void getCashLimit() {
        // encodeMapUrl supplies the URL to post to under "url" and the key under "codeKey". The
        // key encrypts the body here and is also passed to the callback, so both uses take it from
        // the same map.
        Map<String, String> encodeMap = DESedeUtil.encodeMapUrl("https://mps.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 64);
            jsonObject.put("version", MyConfig.version);
            jsonObject.put("name", "cashLimit");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postByte()
                .url(encodeMap.get("url"))
                .content(DESedeUtil.encryptMode(encodeMap.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCashLimit>(new JsonGenericsSerializator(), encodeMap.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures are reported with code 0, which keeps them apart from
                        // the codes the server returns.
                        mPresenter.getError(0, "网络异常！");
                    }

                    @Override
                    public void onResponse(JsonCashLimit response, int id) {
                        // Only 200 counts as success; any other server code reaches getError with
                        // that code and the text LoginUtils.getScoreMessage gives for it.
                        if (response.getCode() == 200) {
                            mPresenter.getSuccess(response.getData());
                        } else
                            mPresenter.getError(response.getCode(), LoginUtils.getScoreMessage(response.getCode()));
                    }
                });

    }

    /* 提交申请*/
    @Override
    public void doCommit(String userName, int money, String platform) {
        // Asks the server to pay out money for userName to the given platform. The outcome goes to
        // docommitSuccess or docommitError, using the same 200 test and code-0 convention as
        // getCashLimit.
        Map<String, String> encodeMap = DESedeUtil.encodeMapUrl("https://mps.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 64);
            jsonObject.put("version", MyConfig.version);
            jsonObject.put("name", "applyCash");
            jsonObject.put("money", money);
            jsonObject.put("platform", platform);
            jsonObject.put("username", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postByte()
                .url(encodeMap.get("url"))
                .content(DESedeUtil.encryptMode(encodeMap.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonAccount>(new JsonGenericsSerializator(), encodeMap.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The failure is logged before it is reported with code 0.
                        Log.e("eeeeeeee", e.toString());
                        mPresenter.docommitError(0, "网络异常！");
                    }

                    @Override
                    public void onResponse(JsonAccount response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.docommitSuccess(response.getData());
                        } else
                            mPresenter.docommitError(response.getCode(), LoginUtils.getScoreMessage(response.getCode()));
                    }
                });
    }


    /**
     * Fetches the user's account info for username. Unlike the other two calls, its error path
     * passes only a message to the presenter, not a code.
     */
    @Override
    public void getInfo(String username) {
        Map<String, String> encodeMap = DESedeUtil.encodeMapUrl("https://mps.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "userInfo");
            jsonObject.put("version", MyConfig.version);
            jsonObject.put("username", username);
            jsonObject.put("siteId", 64);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postByte()
                .url(encodeMap.get("url"))
                .content(DESedeUtil.encryptMode(encodeMap.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<IntegralUserInfoBeanClass>(new JsonGenericsSerializator(), encodeMap.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A canceled call also ends in onError; it is skipped here, so canceling a
                        // refresh shows no failure message.
                        if (!call.isCanceled()) {
                            mPresenter.getInfoError("刷新数据失败！");
                        }
                    }

                    @Override
                    public void onResponse(IntegralUserInfoBeanClass response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.getInfoSuccess(response.getData());
                        } else {
                            mPresenter.getInfoError(LoginUtils.getScoreMessage(response.getCode()));
                        }
                    }
                });
    }

}
