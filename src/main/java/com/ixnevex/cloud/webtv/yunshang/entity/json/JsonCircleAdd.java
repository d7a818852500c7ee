/*
 * Response wrapper whose data carries only an int topicId, read through DataBean.getTopicId.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class JsonCircleAdd extends BaseBean<JsonCircleAdd.DataBean> {

    public static class DataBean {

        private int topicId;

        public int getTopicId() {
            return topicId;
        }
    }
}
