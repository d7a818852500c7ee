package com.ixnevex.cloud.webtv.yunshang.entity;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

import java.util.List;

/** 提现记录接口返回 */
public class FforwarkHistoryClass extends BaseBean<List<FrowarkHistoryBean>> {
}
