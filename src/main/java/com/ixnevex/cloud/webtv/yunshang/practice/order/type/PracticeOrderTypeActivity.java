package com.ixnevex.cloud.webtv.yunshang.practice.order.type;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 点单类别/事项选择页（路由 practice_order_type，带 bundle 打开、以 list 返回结果）：占位，待本页的任务实现。
 */
public class PracticeOrderTypeActivity extends BaseActivity {
}
