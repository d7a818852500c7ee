/*
 * Uploaded entry whose url, type and videoCover are set through setters; only url has a getter, so
 * the other two are reachable only reflectively, for example by serialization.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 报名作品 */
public class PlayerResultWorkBean {

    private String url;
    private String type;
    private String videoCover;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }
}
