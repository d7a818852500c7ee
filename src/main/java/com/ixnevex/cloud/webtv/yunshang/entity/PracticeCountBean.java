/*
 * Read-only summary counts of organisations, activities, volunteers and service time; all four are
 * ints that read 0 when absent.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 实践统计数 */
public class PracticeCountBean {

    private int orgCount;
    private int actCount;
    private int volCount;
    private int serTime;

    public int getOrgCount() {
        return orgCount;
    }

    public int getActCount() {
        return actCount;
    }

    public int getVolCount() {
        return volCount;
    }

    public int getSerTime() {
        return serTime;
    }
}
