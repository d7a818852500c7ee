/*
 * Roles for WeChat login: the presenter passes an openid to the model, and each outcome returns
 * through the presenter to the view as an error, a register request or a success.
 */
package com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin;

import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;

/**
 * 微信登录：按 openid 查用户、取 token、取用户信息；未注册时转去绑定手机。
 */
public interface WXLoginContract {

    interface WXLoginModel {

        void wxLogin(String openid);
    }

    interface WXLoginView {

        void wxLoginError(String msg);

        void wxRegister(String openid);

        void loginSuccess(UserInfoBean user);
    }

    /**
     * The presenter mirrors the view's callbacks, so the model only needs the presenter to report
     * results.
     */
    interface WXLoginPresenter {

        void wxLogin(String openid);

        void wxLoginError(String msg);

        void wxRegister(String openid);

        void loginSuccess(UserInfoBean user);
    }
}
