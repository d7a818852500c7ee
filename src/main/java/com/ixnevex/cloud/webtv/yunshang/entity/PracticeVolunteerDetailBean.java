/*
 * Detail view of one volunteer: name, logo and QR code, which have setters, plus read-only total
 * and annual scores, ranking, role and the team as a PracticeTeamBean.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

public class PracticeVolunteerDetailBean {
    private String name;
    private String logo;
    private String qrcode;
    private int totalScore;
    private int annualScore;
    /**
     * Ranking is a String here, unlike the int ranking in PracticeVolunteerBean, so it must be
     * shown as text and parsed before any numeric comparison.
     */
    private String ranking;
    private String role;
    private PracticeTeamBean org;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getAnnualScore() {
        return annualScore;
    }

    public String getRanking() {
        return ranking;
    }

    public String getRole() {
        return role;
    }

    public PracticeTeamBean getOrg() {
        return org;
    }
}
