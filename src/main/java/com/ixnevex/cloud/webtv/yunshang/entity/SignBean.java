/*
 * Sign-in result holding a single int coin amount.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 签到结果 */
public class SignBean {

    private int coin;

    public int getCoin() {
        return coin;
    }
}
