/*
 * Mutable practice-activity record in which every field, including the nested TypesBean list, has
 * both a getter and a setter. It implements Serializable, as does TypesBean, so a whole instance
 * can go through a Serializable channel such as an Intent extra. PracticeOrderBean embeds it as
 * its activity field. Besides received data it carries the selected boolean, which reads false
 * until it is set.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;
import java.util.List;

public class PracticeAcitivityBean implements Serializable {
    private int id;
    private String name;
    private String logo;
    /**
     * TypesBean must stay Serializable, because Java serialization of this bean walks the types
     * list and a non-serializable element would throw NotSerializableException.
     */
    private List<TypesBean> types;
    private String address;
    /**
     * endTime and the two registration bounds are strings as received, so comparing them with the
     * current time needs parsing first; nothing here checks that the start comes before the
     * deadline.
     */
    private String endTime;
    private String registrationStart;
    private String registrationDeadline;
    /**
     * score, volunteerNum and quantityDemanded are ints that read 0 when absent, and the setters
     * do not tie volunteerNum to quantityDemanded.
     */
    private int score;
    private int volunteerNum;
    private int quantityDemanded;
    /**
     * status is a free string here, unlike the int status in PracticeOrderBean.
     */
    private String status;
    private int hitCount;
    private int commentCount;
    private String content;
    /**
     * isSign, isCheck and isLike are int flags rather than booleans, so a missing value reads 0,
     * and each setter accepts any int.
     */
    private int isSign;
    private int isCheck;
    private int isLike;
    /**
     * fabulous is a separate int counter, and each setter touches only its own field, so keeping
     * this count in step with isLike is up to the caller.
     */
    private int fabulous;
    /**
     * Java serialization carries the current value of selected along with the rest of the object.
     */
    private boolean selected;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRegistrationStart() {
        return registrationStart;
    }

    public void setRegistrationStart(String registrationStart) {
        this.registrationStart = registrationStart;
    }

    public String getRegistrationDeadline() {
        return registrationDeadline;
    }

    public void setRegistrationDeadline(String registrationDeadline) {
        this.registrationDeadline = registrationDeadline;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getVolunteerNum() {
        return volunteerNum;
    }

    public void setVolunteerNum(int volunteerNum) {
        this.volunteerNum = volunteerNum;
    }

    public int getQuantityDemanded() {
        return quantityDemanded;
    }

    public void setQuantityDemanded(int quantityDemanded) {
        this.quantityDemanded = quantityDemanded;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getFabulous() {
        return fabulous;
    }

    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Category name; this class is Serializable so that the enclosing bean's types list can be
     * serialized.
     */
    public static class TypesBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
