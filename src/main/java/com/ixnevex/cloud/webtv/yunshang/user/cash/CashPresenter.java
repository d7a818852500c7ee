/*
 * Presenter for the withdrawal screen with no logic of its own. It sends the three requests to a
 * CashModel and passes each success or error callback straight to the view under the same name. It
 * is package-private, so only code in this package creates it.
 */
package com.ixnevex.cloud.webtv.yunshang.user.cash;

import com.ixnevex.cloud.webtv.yunshang.entity.json.IntegralUserInfoBeanClass;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAccount;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCashLimit;

public class CashPresenter implements CashContract.CashPresenter {
    private CashContract.CashView mView;
    private CashModel mModel;

    CashPresenter(CashContract.CashView view) {
        mView = view;
        // The model is given this presenter, which is how its results come back to the callback
        // methods below.
        mModel = new CashModel(this);
    }

    @Override
    public void getCashLimit() {
        mModel.getCashLimit();
    }

    @Override
    public void doCommit(String userName, int money, String platform) {
        mModel.doCommit(userName, money, platform);
    }

    @Override
    public void getInfo(String username) {
        mModel.getInfo(username);
    }

    @Override
    public void getError(int code, String msg) {
        mView.getError(code, msg);
    }

    @Override
    public void getSuccess(JsonCashLimit.DataBean bean) {
        mView.getSuccess(bean);
    }

    @Override
    public void docommitError(int code, String msg) {
        mView.docommitError(code, msg);
    }

    @Override
    public void docommitSuccess(JsonAccount.DataBean bean) {
        mView.docommitSuccess(bean);
    }

    @Override
    public void getInfoError(String msg) {
        mView.getInfoError(msg);
    }

    @Override
    public void getInfoSuccess(IntegralUserInfoBeanClass.DataBean bean) {
        mView.getInfoSuccess(bean);
    }
}
