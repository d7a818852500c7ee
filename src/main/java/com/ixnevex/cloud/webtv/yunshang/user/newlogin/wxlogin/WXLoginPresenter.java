/*
 * Relays WeChat login between a view and a model that this presenter creates itself. wxLogin sends
 * the openid down to the model. The model's error, register and success reports go unchanged to
 * the view.
 */
package com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin;

import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;

public class WXLoginPresenter implements WXLoginContract.WXLoginPresenter {
    private WXLoginContract.WXLoginView mView;
    private WXLoginModel mModel;

    public WXLoginPresenter(WXLoginContract.WXLoginView view) {
        mView = view;
        // The model gets this presenter as its callback, so its results come back through the
        // methods below.
        mModel = new WXLoginModel(this);
    }

    @Override
    public void wxLogin(String openid) {
        mModel.wxLogin(openid);
    }

    @Override
    public void wxLoginError(String msg) {
        mView.wxLoginError(msg);
    }

    @Override
    public void wxRegister(String openid) {
        mView.wxRegister(openid);
    }

    @Override
    public void loginSuccess(UserInfoBean user) {
        mView.loginSuccess(user);
    }
}
