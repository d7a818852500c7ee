/*
 * Read-only contestant: id and votes are ints that read 0 when absent, while number is a string,
 * so its formatting is kept as received.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 活动选手 */
public class PlayerBean {
    private int id;
    private String name;
    private String number;
    private int votes;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getVotes() {
        return votes;
    }
}
