/*
 * Response wrapper for the user's int coin count, money balance and the real name of the bound
 * WeChat account.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

/** 用户的金币、零钱与绑定的微信（realname 为空表示未绑定） */
public class IntegralUserInfoBeanClass extends BaseBean<IntegralUserInfoBeanClass.DataBean> {

    public static class DataBean {
        private int coin;
        /**
         * money is a double, so sums of balances can pick up binary rounding error.
         */
        private double money;
        private String realname;

        public int getCoin() {
            return coin;
        }

        public double getMoney() {
            return money;
        }

        public String getRealname() {
            return realname;
        }
    }
}
