/*
 * Basic user profile: username, nickname, logo, invite code, and a last-modified time kept as a
 * String. The same type fills ShareFriendListBean's list and the JsonUserInfo response.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 用户信息 */
public class UserInfoBean {

    private String username;
    private String nickName;
    private String logo;
    private String gmtModified;
    private String inviteCode;

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
