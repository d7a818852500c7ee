package com.ixnevex.cloud.webtv.yunshang.entity;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;

import java.util.List;

/** 零钱明细接口返回 */
public class MoneyClass extends BaseBean<List<MoneyBean>> {
}
