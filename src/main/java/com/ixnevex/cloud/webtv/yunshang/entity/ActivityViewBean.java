/*
 * Read-only form item; a missing id reads 0 and a missing options list reads null, so option-type
 * handling must null-check options before iterating.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/** 活动报名表单项：type 为 "text"（填写）或 "option"（从 options 中选） */
public class ActivityViewBean {
    private int id;
    private String viewText;
    private String type;
    private List<ActivityViewOptionBean> options;

    public int getId() {
        return id;
    }

    public String getViewText() {
        return viewText;
    }

    public String getType() {
        return type;
    }

    public List<ActivityViewOptionBean> getOptions() {
        return options;
    }
}
