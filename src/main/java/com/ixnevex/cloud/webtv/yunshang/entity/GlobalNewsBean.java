/*
 * Immutable list item that gathers news from different sources into one shape. Its values are
 * fixed by the single constructor, and there are no setters, so changing a displayed value means
 * building a new instance.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 新闻列表统一展示项 */
public class GlobalNewsBean {

    private String title;
    private String id;
    private String redirectURL;
    private String logo;
    private int commonStyle;
    private String publishDate;
    private String type;
    private int hitCount;
    private String source;
    private String catalogID;
    private boolean picturesOk;
    /**
     * image, image2 and image3 are three fixed slots rather than a list, so a fourth picture has
     * nowhere to go.
     */
    private String image;
    private String image2;
    private String image3;
    private String livetype;
    /**
     * commentCount is kept as a String while hitCount is an int, so any numeric use of
     * commentCount needs parsing first.
     */
    private String commentCount;

    /**
     * Arguments are stored by position, so swapping adjacent String parameters such as id and
     * catalogID still compiles but mixes up the values. commonStyle and hitCount are the only int
     * slots and picturesOk is the only boolean, so the compiler catches mistakes only there.
     */
    public GlobalNewsBean(String title, String id, String redirectURL, String logo, int commonStyle, String publishDate,
                          String type, int hitCount, String source, String catalogID, boolean picturesOk, String image,
                          String image2, String image3, String livetype, String commentCount) {
        this.title = title;
        this.id = id;
        this.redirectURL = redirectURL;
        this.logo = logo;
        this.commonStyle = commonStyle;
        this.publishDate = publishDate;
        this.type = type;
        this.hitCount = hitCount;
        this.source = source;
        this.catalogID = catalogID;
        this.picturesOk = picturesOk;
        this.image = image;
        this.image2 = image2;
        this.image3 = image3;
        this.livetype = livetype;
        this.commentCount = commentCount;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public String getLogo() {
        return logo;
    }

    public int getCommonStyle() {
        return commonStyle;
    }

    public String getType() {
        return type;
    }

    public int getHitCount() {
        return hitCount;
    }

    public String getSource() {
        return source;
    }

    public String getCatalogID() {
        return catalogID;
    }

    public boolean isPicturesOk() {
        return picturesOk;
    }

    public String getImage() {
        return image;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getLivetype() {
        return livetype;
    }

    public String getCommentCount() {
        return commentCount;
    }
}
