/*
 * Response wrapper whose data holds a list of boxed Integer amounts. Unboxing a null entry would
 * throw a NullPointerException.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

import java.util.List;

/** 提现额度：可选的提现金额（元） */
public class JsonCashLimit extends BaseBean<JsonCashLimit.DataBean> {

    public static class DataBean {
        private List<Integer> limits;

        public List<Integer> getLimits() {
            return limits;
        }
    }
}
