/*
 * Response wrapper whose data carries only an int postId, read through DataBean.getPostId.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

public class JsonCircleComment extends BaseBean<JsonCircleComment.DataBean> {

    public static class DataBean {

        private int postId;

        public int getPostId() {
            return postId;
        }
    }
}
