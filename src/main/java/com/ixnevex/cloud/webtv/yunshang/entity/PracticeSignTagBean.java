package com.ixnevex.cloud.webtv.yunshang.entity;

/** 服务队类别 */
public class PracticeSignTagBean {
}
