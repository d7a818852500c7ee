/*
 * One volunteer as listed or ranked: name, logo, service count and times, total score, the
 * volunteer's team as a PracticeTeamBean, and two rank ints, ranking and orgRanking.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 志愿者 */
public class PracticeVolunteerBean {

    private int id;
    private String name;
    private String logo;
    private int serviceNums;
    private int totalScore;
    private int serviceTimes;
    /**
     * Nested team reference that may be null, so check it before reading from it.
     */
    private PracticeTeamBean org;
    private int ranking;
    private int orgRanking;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getServiceNums() {
        return serviceNums;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getServiceTimes() {
        return serviceTimes;
    }

    public PracticeTeamBean getOrg() {
        return org;
    }

    public int getRanking() {
        return ranking;
    }

    public int getOrgRanking() {
        return orgRanking;
    }
}
