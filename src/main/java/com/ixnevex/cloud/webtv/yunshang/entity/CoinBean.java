package com.ixnevex.cloud.webtv.yunshang.entity;

/** 金币奖励 */
public class CoinBean {
}
