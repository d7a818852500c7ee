package com.ixnevex.cloud.webtv.yunshang.entity;

/** 志愿者报名的服务类型 */
public class PracticeSignBean {
}
