/*
 * Service comment that can be created empty or built directly with all five values; only the four
 * getters expose them.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 服务项目评论 */
public class PracticeCommentBean {

    private String content;
    private String userName;
    private String createDate;
    private String nickName;
    private String logo;

    /**
     * Leaves every field null. Because a five-argument constructor exists, Java gives no default
     * constructor, so without this one, code that needs a no-argument constructor could not create
     * the object.
     */
    public PracticeCommentBean() {
    }

    public PracticeCommentBean(String content, String userName, String createDate, String nickName, String logo) {
        this.content = content;
        this.userName = userName;
        this.createDate = createDate;
        this.nickName = nickName;
        this.logo = logo;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }
}
