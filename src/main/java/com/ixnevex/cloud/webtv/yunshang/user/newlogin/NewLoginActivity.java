package com.ixnevex.cloud.webtv.yunshang.user.newlogin;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin.WXLoginContract;

/**
 * 登录页（路由 newlogin_code，微信登录的界面）：占位，待本页的任务实现。
 */
public class NewLoginActivity extends BaseActivity implements WXLoginContract.WXLoginView {

    @Override
    public void wxLoginError(String msg) {
    }

    @Override
    public void wxRegister(String openid) {
    }

    @Override
    public void loginSuccess(UserInfoBean user) {
    }
}
