package com.ixnevex.cloud.webtv.yunshang.home;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 路由 home 的页面（属于完整应用，本模块只保留可打开的空页面；首页 tab 见 home.fragment）。
 */
public class HomeActivity extends BaseActivity {
}
