package com.ixnevex.cloud.webtv.yunshang.entity;

/** 七牛上传凭证（活动报名用，字段同 UpTokenBean） */
public class QiniuTokenBean extends UpTokenBean {
}
