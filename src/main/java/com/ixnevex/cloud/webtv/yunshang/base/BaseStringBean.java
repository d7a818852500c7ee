/*
 * Read-only response wrapper filled by Gson; data or message absent from the json stays null, and
 * code stays 0.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

/**
 * data 为字符串的接口外壳。
 */
public class BaseStringBean {
    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
