/*
 * Response wrapper holding a list of comments, each with a nickname, content and an add time kept
 * as a String rather than a parsed date.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

import java.util.List;

public class JsonCatchComment extends BaseBean<List<JsonCatchComment.DataBean>> {

    public static class DataBean {
        private String nickName;
        private String content;
        private String addTime;

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public String getAddTime() {
            return addTime;
        }
    }
}
