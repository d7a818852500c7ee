/*
 * Read-only album picture: a single URL string that is null when absent.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 线下活动相册 */
public class OffLineCampaignAlbumsBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
