/*
 * Holds one home-page payload: a cover string, two lists and four int counters. Each field has a
 * plain getter and setter that do no checks or copying. Implementing Serializable lets the whole
 * bean, including both lists, be written with Java serialization.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;
import java.util.List;

public class PracticeNewHomeBean implements Serializable {

    private String cover;
    /**
     * Both list fields start as null until set, so callers must null-check them before reading
     * sizes or items.
     */
    private List<PracticeAcitivityBean> recAct;
    private List<PracticeTeamBean> org;
    /**
     * The int counters default to 0 when never set, so a missing value looks the same as a real
     * zero.
     */
    private int orgCount;
    private int actCount;
    private int volCount;
    private int serTime;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are seen by this
     * bean too.
     */
    public List<PracticeAcitivityBean> getRecAct() {
        return recAct;
    }

    public void setRecAct(List<PracticeAcitivityBean> recAct) {
        this.recAct = recAct;
    }

    public List<PracticeTeamBean> getOrg() {
        return org;
    }

    public void setOrg(List<PracticeTeamBean> org) {
        this.org = org;
    }

    public int getOrgCount() {
        return orgCount;
    }

    public void setOrgCount(int orgCount) {
        this.orgCount = orgCount;
    }

    public int getVolCount() {
        return volCount;
    }

    public void setVolCount(int volCount) {
        this.volCount = volCount;
    }

    public int getActCount() {
        return actCount;
    }

    public void setActCount(int actCount) {
        this.actCount = actCount;
    }

    public int getSerTime() {
        return serTime;
    }

    public void setSerTime(int serTime) {
        this.serTime = serTime;
    }
}
