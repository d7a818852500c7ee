/*
 * Response wrapper for a list of posts. Each post has an id, the author's username and nickname,
 * content, and reply text with the replied-to user's nickname.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

import java.util.List;

public class JsonCirclePost extends BaseBean<List<JsonCirclePost.DataBean>> {

    public static class DataBean {

        private int postId;
        private String username;
        private String nickName;
        private String content;
        /**
         * reply and replyNickName are plain Strings; nothing here links a reply to another post's
         * id.
         */
        private String reply;
        private String replyNickName;

        public int getPostId() {
            return postId;
        }

        public String getUsername() {
            return username;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public String getReply() {
            return reply;
        }

        public String getReplyNickName() {
            return replyNickName;
        }
    }
}
