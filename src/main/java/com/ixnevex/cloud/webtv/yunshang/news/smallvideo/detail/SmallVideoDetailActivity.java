package com.ixnevex.cloud.webtv.yunshang.news.smallvideo.detail;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 路由 detail_smallvideo 的页面（属于完整应用，本模块只保留可打开的空页面）。
 */
public class SmallVideoDetailActivity extends BaseActivity {
}
