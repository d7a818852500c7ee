package com.ixnevex.cloud.webtv.yunshang.entity;

/** 活动报名表单项 */
public class ActivityViewBean {
}
