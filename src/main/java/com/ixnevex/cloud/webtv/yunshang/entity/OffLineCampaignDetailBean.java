package com.ixnevex.cloud.webtv.yunshang.entity;

/** 线下活动详情 */
public class OffLineCampaignDetailBean {
}
