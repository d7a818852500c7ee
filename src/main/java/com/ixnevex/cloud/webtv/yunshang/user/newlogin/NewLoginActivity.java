/*
 * WeChat login screen. Tapping the WeChat button fetches the user's platform info through the
 * share SDK. The data is stored in mWxInfo, and its uid is passed to the presenter's wxLogin. The
 * presenter answers in one of three ways. loginSuccess stores the login and closes the page.
 * wxRegister opens wblogin_binding with the stored WeChat name, gender and icon. wxLoginError
 * shows a toast. When any started page returns result code 666, this page closes as well.
 */
package com.ixnevex.cloud.webtv.yunshang.user.newlogin;

import android.os.Bundle;
import android.view.View;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin.WXLoginContract;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin.WXLoginPresenter;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import es.dmoral.toasty.Toasty;

/**
 * 登录页（路由 newlogin_code）：微信登录。已注册的微信用户直接登录，未注册的去绑定手机（wblogin_binding）。
 */
public class NewLoginActivity extends BaseActivity implements WXLoginContract.WXLoginView {
    private WXLoginPresenter mPresenter;
    /**
     * The WeChat profile is kept from the authorization step because wxRegister needs it later. It
     * stays null until an authorization completes.
     */
    private Map<String, String> mWxInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        mPresenter = new WXLoginPresenter(this);
        findViewById(R.id.login_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMShareAPI.get(NewLoginActivity.this).getPlatformInfo(NewLoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        mWxInfo = data;
                        // Only the uid is sent for the login check; the rest of the profile is
                        // used only if registration is needed.
                        mPresenter.wxLogin(data.get("uid"));
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        Toasty.normal(NewLoginActivity.this, "授权失败").show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        Toasty.normal(NewLoginActivity.this, "授权取消").show();
                    }
                });
            }
        });
        findViewById(R.id.login_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void wxLoginError(String msg) {
        Toasty.normal(this, msg).show();
    }

    @Override
    public void wxRegister(String openid) {
        // This relies on onComplete having stored mWxInfo before the presenter calls back. The
        // openid from the presenter is passed as uid, and the profile fields come from the stored
        // map.
        Router.build("wblogin_binding").with("uid", openid).with("name", mWxInfo.get("name"))
                .with("gender", mWxInfo.get("gender")).with("iconurl", mWxInfo.get("iconurl")).requestCode(1).go(this);
    }

    @Override
    public void loginSuccess(UserInfoBean user) {
        // The login type label "wxLogin" is passed along with the user, so the login is recorded
        // as a WeChat login.
        LoginUtils.setloginSuccess(user, "wxLogin");
        Toasty.normal(this, "登录成功！").show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a result of 666 from any page started here closes
        // the login screen.
        if (resultCode == 666) {
            finish();
        }
    }
}
