/*
 * Read-only choice of an option-type form item: an int id plus its display name.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 报名表单项的选项 */
public class ActivityViewOptionBean {

    private int id;
    private String optionName;

    public int getId() {
        return id;
    }

    public String getOptionName() {
        return optionName;
    }
}
