/*
 * Password change screen. The getcode button asks for a verification code for the logged-in user
 * name. The commit button sends the user name, the new password and the code, each trimmed. Both
 * results arrive as presenter callbacks that show a toast. Only a successful change closes the
 * screen.
 */
package com.ixnevex.cloud.webtv.yunshang.user.modifypwd;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUser;

import es.dmoral.toasty.Toasty;

/**
 * 修改密码页（路由 modify）：给登录的手机号发验证码，凭验证码改密码。
 */
public class ModifyActivity extends BaseActivity implements ModifyContract.ModifyView {
    private ModifyPresenter mPresenter;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify);
        userName = (String) AppContext.getApp().getConValue("userName");
        mPresenter = new ModifyPresenter(this);
        findViewById(R.id.modify_getcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user name is passed where the contract expects a phone number. This relies
                // on the stored user name being the login phone number.
                mPresenter.getCode(userName);
            }
        });
        findViewById(R.id.modify_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read and trimmed at click time. Surrounding spaces are dropped,
                // and no length or empty check happens here.
                mPresenter.goModify(userName, ((EditText) findViewById(R.id.modify_pwd)).getText().toString().trim(),
                        ((EditText) findViewById(R.id.modify_code)).getText().toString().trim());
            }
        });
    }

    @Override
    public void codeSuccess(String msg) {
        Toasty.normal(this, msg).show();
    }

    @Override
    public void codeError(String msg) {
        Toasty.normal(this, msg).show();
    }

    @Override
    public void modifySuccess(JsonUser.DataBean bean) {
        Toasty.normal(this, "密码修改成功！").show();
        // Success is the only outcome that closes the page. On any error the user stays and can
        // retry.
        finish();
    }

    @Override
    public void modifyError(String msg) {
        Toasty.normal(this, msg).show();
    }
}
