/*
 * Declares the contract for the withdrawal screen's three requests: the allowed amounts,
 * submitting a withdrawal, and the user's coin and balance info. The view calls the presenter's
 * request methods, and the presenter forwards them to the model. Each request has a success and an
 * error callback, which the model calls on the presenter and the presenter repeats on the view.
 * getInfoError carries only a message, while the other two error callbacks also carry a code.
 */
package com.ixnevex.cloud.webtv.yunshang.user.cash;

import com.ixnevex.cloud.webtv.yunshang.entity.json.IntegralUserInfoBeanClass;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAccount;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCashLimit;

/**
 * 提现：提现额度、提交提现、刷新用户金币/零钱。
 */
public interface CashContract {

    interface CashModel {

        void getCashLimit();

        /**
         * money is an amount taken from the limits list. platform names the payout target, and
         * CashActivity always passes "wechat".
         */
        void doCommit(String userName, int money, String platform);

        void getInfo(String username);
    }

    interface CashView {

        void getError(int code, String msg);

        void getSuccess(JsonCashLimit.DataBean bean);

        void docommitError(int code, String msg);

        void docommitSuccess(JsonAccount.DataBean bean);

        void getInfoError(String msg);

        void getInfoSuccess(IntegralUserInfoBeanClass.DataBean bean);
    }

    interface CashPresenter {

        void getCashLimit();

        void doCommit(String userName, int money, String platform);

        void getInfo(String username);

        void getError(int code, String msg);

        void getSuccess(JsonCashLimit.DataBean bean);

        void docommitError(int code, String msg);

        void docommitSuccess(JsonAccount.DataBean bean);

        void getInfoError(String msg);

        void getInfoSuccess(IntegralUserInfoBeanClass.DataBean bean);
    }
}
