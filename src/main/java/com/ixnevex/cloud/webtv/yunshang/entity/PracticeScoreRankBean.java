/*
 * Read-only ranking: vol holds the volunteer object and reads null when absent, and the two int
 * ranks read 0 when absent.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 我的积分排名 */
public class PracticeScoreRankBean {

    private PracticeVolunteerBean vol;
    private int ranking;
    private int orgRanking;

    public PracticeVolunteerBean getVol() {
        return vol;
    }

    public int getRanking() {
        return ranking;
    }

    public int getOrgRanking() {
        return orgRanking;
    }
}
