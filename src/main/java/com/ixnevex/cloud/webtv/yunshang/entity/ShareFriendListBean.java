/*
 * Holds the invited friends as UserInfoBean entries and a separate count. The count is read as
 * sent, not taken from the list size.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/** 已邀请好友 */
public class ShareFriendListBean {

    private List<UserInfoBean> userList;
    private int count;

    public List<UserInfoBean> getUserList() {
        return userList;
    }

    public int getCount() {
        return count;
    }
}
