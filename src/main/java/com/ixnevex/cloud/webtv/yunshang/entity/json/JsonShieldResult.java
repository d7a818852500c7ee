/*
 * Response wrapper whose data carries two independent booleans, defriend and gag. Each stays false
 * if it is never set.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class JsonShieldResult extends BaseBean<JsonShieldResult.DataBean> {

    public static class DataBean {

        private boolean defriend;
        private boolean gag;

        public boolean isDefriend() {
            return defriend;
        }

        public boolean isGag() {
            return gag;
        }
    }
}
