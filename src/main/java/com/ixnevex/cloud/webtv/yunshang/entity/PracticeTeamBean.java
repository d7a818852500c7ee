/*
 * Describes one volunteer service team: volunteer and activity counts, total score, street, type
 * and catalog names, contact, description and review state. It is Serializable and is reused as
 * the nested org of both volunteer beans. Only id, name, volNums, actNums and totalScore have
 * setters; every other field is read-only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;

public class PracticeTeamBean implements Serializable {
    private int id;
    private String name;
    private int volNums;
    private int actNums;
    private int totalScore;
    private String streetName;
    private String typeName;
    private String contactName;
    private String contactPhone;
    /**
     * actTimes is an int kept apart from actNums; nothing here derives one from the other.
     */
    private int actTimes;
    private String desc;
    private String volListName;
    /**
     * Review state as an int code; this class does not interpret its values.
     */
    private int isReview;
    private int userOrgId;
    private String catalogName;
    /**
     * catalogId and catalogName arrive as a pair and neither has a setter, so both come only from
     * deserialization.
     */
    private int catalogId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVolNums() {
        return volNums;
    }

    public void setVolNums(int volNums) {
        this.volNums = volNums;
    }

    public int getActNums() {
        return actNums;
    }

    public void setActNums(int actNums) {
        this.actNums = actNums;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public int getActTimes() {
        return actTimes;
    }

    public String getDesc() {
        return desc;
    }

    public String getVolListName() {
        return volListName;
    }

    public int getIsReview() {
        return isReview;
    }

    public int getUserOrgId() {
        return userOrgId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public int getCatalogId() {
        return catalogId;
    }
}
