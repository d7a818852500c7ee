/*
 * Read-only campaign detail in which every field is a string as received, so startTime must be
 * parsed before any date comparison; absent fields read null.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 线下活动详情 */
public class OffLineCampaignDetailBean {
    private String name;
    private String logo;
    private String address;
    private String startTime;
    private String content;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getContent() {
        return content;
    }
}
