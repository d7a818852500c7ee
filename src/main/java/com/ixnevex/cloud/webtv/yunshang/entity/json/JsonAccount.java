/*
 * Response wrapper whose data is a single double balance, read through DataBean.getMoney.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

/** 提现申请结果：申请后的零钱余额（元） */
public class JsonAccount extends BaseBean<JsonAccount.DataBean> {

    public static class DataBean {
        private double money;

        public double getMoney() {
            return money;
        }
    }
}
