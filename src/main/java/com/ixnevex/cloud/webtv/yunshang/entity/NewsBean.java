/*
 * News item as received from a list endpoint, carrying identity, display text, media and layout
 * fields. Most fields are read-only. ID, commonStyle and videoStyle have setters, so code can
 * rewrite an item's identity or layout after it has been received.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class NewsBean {

    private String ID;
    private String title;
    private String source;
    /**
     * hitCount and commentCount are strings here, unlike the int hitCount in GlobalNewsBean, so
     * moving values between the two types needs parsing.
     */
    private String hitCount;
    private String commentCount;
    private String logo;
    private String type;
    private String catalogID;
    private String livetype;
    private String redirectURL;
    private String roomId;
    private String publishDate;
    /**
     * pluralPicsFlag is an int kept beside the imagess list; the list reads null when absent, so
     * check it before iterating.
     */
    private int pluralPicsFlag;
    private List<ImagessBean> imagess;
    private int commonStyle;
    private int videoStyle;
    /**
     * isCollect is an int rather than a boolean, and it reads 0 when absent.
     */
    private int isCollect;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getHitCount() {
        return hitCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getLogo() {
        return logo;
    }

    public String getType() {
        return type;
    }

    public String getCatalogID() {
        return catalogID;
    }

    public String getLivetype() {
        return livetype;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public int getPluralPicsFlag() {
        return pluralPicsFlag;
    }

    public List<ImagessBean> getImagess() {
        return imagess;
    }

    public int getCommonStyle() {
        return commonStyle;
    }

    public void setCommonStyle(int commonStyle) {
        this.commonStyle = commonStyle;
    }

    public int getVideoStyle() {
        return videoStyle;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }

    public int getIsCollect() {
        return isCollect;
    }

    /**
     * Element of imagess: a single image URL string stored in imageUrlString.
     */
    public static class ImagessBean {

        private String imageUrlString;

        public String getImageUrlString() {
            return imageUrlString;
        }
    }
}
