/*
 * Response wrapper for one user's page: a nickname, follow and block flags, and that user's topics
 * as CircleHomeBean entries.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public class JsonCircleUCenter extends BaseBean<JsonCircleUCenter.DataBean> {

    public static class DataBean {

        private String nickName;
        private boolean isFollow;
        private boolean isBlock;
        /**
         * getTopics returns this same list reference, so callers share it with the bean.
         */
        private List<CircleHomeBean> topics;

        public String getNickName() {
            return nickName;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public boolean isBlock() {
            return isBlock;
        }

        public List<CircleHomeBean> getTopics() {
            return topics;
        }
    }
}
