package com.ixnevex.cloud.webtv.yunshang.news.coupon.detail;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 路由 coupon_goods_details_activity 的页面（属于完整应用，本模块只保留可打开的空页面）。
 */
public class GoodsDetailsActivity extends BaseActivity {
}
