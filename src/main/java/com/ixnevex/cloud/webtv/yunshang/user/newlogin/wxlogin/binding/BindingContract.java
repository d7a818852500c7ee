/*
 * Contract for binding a phone after WeChat login. One object takes both the code request and the
 * binding request, and the view receives each outcome through a matching success or error
 * callback.
 */
package com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin.binding;

import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;

/**
 * 微信登录后绑定手机：取验证码、绑定；model 兼作 presenter，直接回调界面。
 */
public interface BindingContract {

    interface BindingPresenterModel {

        void getCode(String telphone);

        void gobinding(String openid, String nickname, String telphone, String captcha, String inviteCode, String sex, String logo);
    }

    interface BindingView {

        void getCodeError(String error);

        void getCodeSuccess();

        void bindingError(String error);

        void bindingSuccess(UserInfoBean user);
    }
}
