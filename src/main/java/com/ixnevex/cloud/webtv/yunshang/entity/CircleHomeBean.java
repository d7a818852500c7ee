/*
 * Holds one circle post for display: author names, text, media and counters. Only the like count,
 * the like flag and the post count have setters, so those three values can be changed on an
 * existing object; every other field is read-only. Which media fields apply depends on type, as
 * noted on that field.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 圈子动态 */
public class CircleHomeBean {

    private int topicId;
    private String username;
    private String nickName;
    private String content;
    private int loveCount;
    /**
     * The getter is isLove() and the setter is setLove(), following bean naming that drops the is
     * prefix from a boolean field.
     */
    private boolean isLove;
    private boolean isFollow;
    private int postCount;
    /** 2 = 图片（urls 为逗号分隔的图片地址），3 = 视频（urls 为视频地址，videoThumb 为封面） */
    private int type;
    /**
     * A single string, so for images the caller must split it on commas; for example "a.jpg,b.jpg"
     * yields two pictures.
     */
    private String urls;
    private String videoThumb;

    public int getTopicId() {
        return topicId;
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

    public int getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    public boolean isLove() {
        return isLove;
    }

    public void setLove(boolean love) {
        isLove = love;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getType() {
        return type;
    }

    public String getUrls() {
        return urls;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    /** 话题标签 */
    public static class TagList {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Author details as a separate read-only type: a logo plus the same two name forms that the
     * outer class also carries.
     */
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
