/*
 * One withdrawal record, the list element of FforwarkHistoryClass; money and creation time are
 * strings as received, and process is an int status.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 提现记录 */
public class FrowarkHistoryBean {

    private String money;
    private String gmtCreate;
    private int process;

    public String getMoney() {
        return money;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public int getProcess() {
        return process;
    }
}
