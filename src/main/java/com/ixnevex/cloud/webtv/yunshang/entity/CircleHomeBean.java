package com.ixnevex.cloud.webtv.yunshang.entity;

/** 圈子动态 */
public class CircleHomeBean {

    /** 话题标签 */
    public static class TagList {
    }

    public static class User {

        private String logo;
        private String nickName;
        private String username;

        public String getLogo() {
            return logo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUsername() {
            return username;
        }
    }
}
