package com.ixnevex.cloud.webtv.yunshang.user.modifypwd;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUser;

/**
 * 修改密码页（路由 modify）：占位，待本页的任务实现。
 */
public class ModifyActivity extends BaseActivity implements ModifyContract.ModifyView {

    @Override
    public void codeSuccess(String msg) {
    }

    @Override
    public void codeError(String msg) {
    }

    @Override
    public void modifySuccess(JsonUser.DataBean bean) {
    }

    @Override
    public void modifyError(String msg) {
    }
}
