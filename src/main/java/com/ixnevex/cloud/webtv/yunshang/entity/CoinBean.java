/*
 * Read-only coin award amount; an absent value reads 0.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 金币奖励 */
public class CoinBean {

    private int coin;

    public int getCoin() {
        return coin;
    }
}
