/*
 * Declares the contract for changing a password: requesting an SMS code and submitting the new
 * password with that code. The presenter forwards both requests to the model. The model answers
 * through codeSuccess/codeError and modifySuccess/modifyError on the presenter, which repeats them
 * on the view. Only a successful change carries a user data bean; every other callback carries a
 * message.
 */
package com.ixnevex.cloud.webtv.yunshang.user.modifypwd;

import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUser;

/**
 * 修改密码：获取短信验证码、修改密码（presenter 须在主线程创建，model 在此建 Handler）。
 */
public interface ModifyContract {

    interface ModifyModel {

        void getCode(String teleNum);

        void goModify(String username, String pwd, String code);
    }

    interface ModifyView {

        void codeSuccess(String msg);

        void codeError(String msg);

        void modifySuccess(JsonUser.DataBean bean);

        void modifyError(String msg);
    }

    interface ModifyPresenter {

        void getCode(String teleNum);

        void goModify(String username, String pwd, String code);

        void codeSuccess(String msg);

        void codeError(String msg);

        void modifySuccess(JsonUser.DataBean bean);

        void modifyError(String msg);
    }
}
