package com.ixnevex.cloud.webtv.yunshang.entity;

/** 线下活动评论 */
public class CampaignCommentBean {
}
