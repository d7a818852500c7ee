/*
 * Read-only push message. contentId is an int that reads 0 when absent, while image, contentType,
 * title, link and date are strings that read null when absent.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 推送消息 */
public class MessageDetailBean {

    private String image;
    private String contentType;
    private int contentId;
    private String title;
    private String link;
    private String date;

    public String getImage() {
        return image;
    }

    public String getContentType() {
        return contentType;
    }

    public int getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDate() {
        return date;
    }
}
