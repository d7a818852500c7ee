/*
 * Read-only style override for one list position: position, commonStyle and videoStyle are ints,
 * each reading 0 when absent.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 新闻列表指定位置的样式 */
public class NewsStyleBean {

    private int position;
    private int commonStyle;
    private int videoStyle;

    public int getPosition() {
        return position;
    }

    public int getCommonStyle() {
        return commonStyle;
    }

    public int getVideoStyle() {
        return videoStyle;
    }
}
