/*
 * Response wrapper whose data carries a single int mode; this class does not interpret its values.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class JsonCircleCheckType extends BaseBean<JsonCircleCheckType.DataBean> {

    public static class DataBean {

        private int mode;

        public int getMode() {
            return mode;
        }
    }
}
