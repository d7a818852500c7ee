/*
 * One row of change detail, the list element of MoneyClass: coins as an int, money as a double and
 * date as a string.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 零钱明细 */
public class MoneyBean {

    private int coin;
    private String date;
    private double money;

    public int getCoin() {
        return coin;
    }

    public String getDate() {
        return date;
    }

    public double getMoney() {
        return money;
    }
}
