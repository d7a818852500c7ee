/*
 * Qiniu upload token plus a path prefix for the stored file; QiniuTokenBean inherits both fields.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/** 七牛上传凭证与路径前缀 */
public class UpTokenBean {

    private String uptoken;
    private String prefix;

    public String getUptoken() {
        return uptoken;
    }

    public String getPrefix() {
        return prefix;
    }
}
