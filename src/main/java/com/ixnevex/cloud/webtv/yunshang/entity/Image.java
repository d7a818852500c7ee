/*
 * Picture with a pixel size, for a grid; the constructor sets all three values, and of these only
 * url has a getter.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 九宫格图片 */
public class Image {

    private String url;
    private int width;
    private int height;

    public Image(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }
}
