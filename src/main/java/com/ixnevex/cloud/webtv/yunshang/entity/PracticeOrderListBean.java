/*
 * Two-level checklist of order categories. Each category has a name, a checked flag and a sub list
 * of items, and each item has its own id and checked flag. The checked flags are the only values
 * that can be set. Setting a category's flag leaves its items unchanged, and the reverse also
 * holds, so keeping the two levels in step is up to the caller.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;
import java.util.List;

/** 点单类别 */
public class PracticeOrderListBean implements Serializable {

    private String name;
    private boolean checked;
    private List<SubBean> sub;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    /** 点单事项 */
    public static class SubBean implements Serializable {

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
}
