/*
 * Read-only home advert with a title and an image string, both null when absent.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 首页广告 */
public class AdvHomeBean {

    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
