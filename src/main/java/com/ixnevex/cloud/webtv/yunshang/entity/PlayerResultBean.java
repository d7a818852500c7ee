/*
 * Answer to one sign-up form item, filled through setters. It has no getters, so its values can
 * only be read back reflectively, for example when it is serialized. isShow is an int, not a
 * boolean.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 报名表单填写结果 */
public class PlayerResultBean {

    private String resultText;
    private String type;
    private int viewId;
    private String viewText;
    private int isShow;

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public void setViewText(String viewText) {
        this.viewText = viewText;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
