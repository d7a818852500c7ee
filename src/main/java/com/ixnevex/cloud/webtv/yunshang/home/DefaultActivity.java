package com.ixnevex.cloud.webtv.yunshang.home;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 路由 activity_default 的页面（属于完整应用，本模块只保留可打开的空页面）。
 */
public class DefaultActivity extends BaseActivity {
}
