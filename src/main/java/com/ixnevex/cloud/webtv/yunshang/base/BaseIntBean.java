/*
 * Read-only response wrapper; with no setters, Gson sets the fields by reflection, and a missing
 * data field stays 0.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

/**
 * data 为整数的接口外壳。
 */
public class BaseIntBean {
    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
