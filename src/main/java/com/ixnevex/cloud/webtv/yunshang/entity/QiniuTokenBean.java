package com.ixnevex.cloud.webtv.yunshang.entity;

/** 七牛上传凭证 */
public class QiniuTokenBean {
}
