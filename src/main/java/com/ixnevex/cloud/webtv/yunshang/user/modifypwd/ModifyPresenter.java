/*
 * Presenter for the password change screen with no logic of its own. It forwards both requests to
 * a ModifyModel and relays the model's four callbacks to the view under the same names.
 */
package com.ixnevex.cloud.webtv.yunshang.user.modifypwd;

import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUser;

public class ModifyPresenter implements ModifyContract.ModifyPresenter {
    private ModifyContract.ModifyView mView;
    private ModifyModel mModel;

    public ModifyPresenter(ModifyContract.ModifyView view) {
        mView = view;
        // The model is created here, so the presenter is created on the thread where the model's
        // Handler ends up. ModifyActivity builds it in onCreate, which runs on the main thread.
        mModel = new ModifyModel(this);
    }

    @Override
    public void getCode(String teleNum) {
        mModel.getCode(teleNum);
    }

    @Override
    public void goModify(String username, String pwd, String code) {
        mModel.goModify(username, pwd, code);
    }

    @Override
    public void codeSuccess(String msg) {
        mView.codeSuccess(msg);
    }

    @Override
    public void codeError(String msg) {
        mView.codeError(msg);
    }

    @Override
    public void modifySuccess(JsonUser.DataBean bean) {
        mView.modifySuccess(bean);
    }

    @Override
    public void modifyError(String msg) {
        mView.modifyError(msg);
    }
}
