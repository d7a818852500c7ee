package com.ixnevex.cloud.webtv.yunshang.entity;

/** 首页广告 */
public class AdvHomeBean {
}
