/*
 * Read-only comment holding the commenter's user name and text, each null when not supplied.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 线下活动评论 */
public class CampaignCommentBean {
    private String userName;
    private String comment;

    public String getUserName() {
        return userName;
    }

    public String getComment() {
        return comment;
    }
}
