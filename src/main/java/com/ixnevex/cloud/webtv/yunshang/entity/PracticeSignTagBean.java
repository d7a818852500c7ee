/*
 * One service-type or team-category tag with an id and a name. Its checked flag tracks selection,
 * starts false, and changes only through setChecked.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 服务类型 / 服务队类别 */
public class PracticeSignTagBean {

    private int id;
    private String name;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
