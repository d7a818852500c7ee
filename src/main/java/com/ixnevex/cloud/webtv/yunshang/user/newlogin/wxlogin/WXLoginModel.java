/*
 * Runs a three-step login for an openid, with every outcome going to the presenter and never being
 * thrown. wxLogin looks up the openid. A 200 reply continues to getToken, 211 hands the openid to
 * presenter.wxRegister, and any other code ends in wxLoginError. getToken exchanges the openid for
 * a token and stores it. getUserInfo then fetches the profile by username and passes it to
 * presenter.loginSuccess. Each step checks connectivity first and does not send a request when
 * offline. The only state is the presenter reference.
 */
package com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin;

import com.orhanobut.hawk.Hawk;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.WXUserClass;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUser;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUserInfo;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class WXLoginModel implements WXLoginContract.WXLoginModel {

    /**
     * Every callback reports through this presenter, so it must be set before wxLogin is called.
     */
    private WXLoginContract.WXLoginPresenter presenter;

    public WXLoginModel(WXLoginContract.WXLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void wxLogin(final String openid) {
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            // encodeMapUrl supplies the request URL under "url" and a key under "codeKey". The
            // same key encrypts the body below and is given to DeCodeGenericsCallback to decode
            // the reply, so both must come from this one map.
            Map<String, Object> encodeMap = DESedeUtil.encodeMapUrl("https://conf.portal.example/App_Config/user/weChatInfo");
            OkHttpUtils
                    .postByte()
                    .url((String) encodeMap.get("url"))
                    .content(DESedeUtil.encryptMode((String) encodeMap.get("codeKey"), "openid=" + openid + "&siteId=64"))
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .build()
                    .execute(new DeCodeGenericsCallback<WXUserClass>(new JsonGenericsSerializator(), (String) encodeMap.get("codeKey")) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            presenter.wxLoginError("网络繁忙，请稍后再试");
                        }

                        @Override
                        public void onResponse(WXUserClass wxUser, int id) {
                            // On 200 the chain continues with the openid taken from the response
                            // data. On 211 the original argument is routed to registration. Any
                            // other code gives a generic failure message.
                            if (wxUser.getCode() == 200) {
                                getToken(wxUser.getData().getOpenid());
                            } else if (wxUser.getCode() == 211) {
                                presenter.wxRegister(openid);
                            } else {
                                presenter.wxLoginError("登录失败");
                            }
                        }
                    });
        } else {
            // When offline, no request is made and the presenter gets a check-network message
            // instead.
            presenter.wxLoginError("请检查网络...");
        }
    }

    /**
     * Second step: posts the openid to the authorize endpoint, using the same encrypt-then-decode
     * pairing with one codeKey as wxLogin.
     */
    private void getToken(final String openid) {
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            Map<String, Object> encodeMap = DESedeUtil.encodeMapUrl("https://conf.portal.example/App_Config/user/wechatAuthorize");
            OkHttpUtils
                    .postByte()
                    .url((String) encodeMap.get("url"))
                    .content(DESedeUtil.encryptMode((String) encodeMap.get("codeKey"), "openid=" + openid + "&siteId=64"))
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .build()
                    .execute(new DeCodeGenericsCallback<JsonUser>(new JsonGenericsSerializator(), (String) encodeMap.get("codeKey")) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            presenter.wxLoginError("网络繁忙，请稍后再试");
                        }

                        @Override
                        public void onResponse(JsonUser user, int id) {
                            if (user.getCode() == 200) {
                                // The token is written to two places: the app config map under
                                // "loginToken" and Hawk under "token". Both writes happen before
                                // getUserInfo runs, so they remain even if the profile lookup then
                                // fails.
                                AppContext.getApp().getConfData().put("loginToken", user.getData().getToken());
                                Hawk.put("token", user.getData().getToken());
                                getUserInfo(user.getData().getUsername());
                            } else {
                                // Non-200 codes are turned into user-facing text by
                                // LoginUtils.getMessage.
                                presenter.wxLoginError(LoginUtils.getMessage(user.getCode()));
                            }
                        }
                    });
        } else {
            presenter.wxLoginError("请检查网络...");
        }
    }

    /**
     * Final step: a plain GET with username and siteId as query parameters and no encryption, so
     * it uses GenericsCallback rather than the decoding callback. Only a 200 reply reaches
     * loginSuccess.
     */
    private void getUserInfo(String username) {
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            OkHttpUtils
                    .get()
                    .url("https://conf.portal.example/App_Config/user/getUserInfo")
                    .addParams("username", username)
                    .addParams("siteId", String.valueOf(64))
                    .build()
                    .execute(new GenericsCallback<JsonUserInfo>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            presenter.wxLoginError("网络繁忙，请稍后再试");
                        }

                        @Override
                        public void onResponse(JsonUserInfo info, int id) {
                            if (info.getCode() == 200) {
                                presenter.loginSuccess(info.getData());
                            } else {
                                presenter.wxLoginError(LoginUtils.getMessage(info.getCode()));
                            }
                        }
                    });
        } else {
            presenter.wxLoginError("请检查网络...");
        }
    }

}
