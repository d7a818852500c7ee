/*
 * Volunteer status holder: volId is an int that reads 0 when absent and status is a string, and
 * both can be changed through setters.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class PracticeIsVolunteerBean {
    private int volId;
    private String status;

    public int getVolId() {
        return volId;
    }

    public void setVolId(int volId) {
        this.volId = volId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
