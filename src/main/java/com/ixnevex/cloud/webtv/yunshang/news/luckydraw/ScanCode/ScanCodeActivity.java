package com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ScanCode;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 路由 scan_code 的页面（属于完整应用，本模块只保留可打开的空页面）。
 */
public class ScanCodeActivity extends BaseActivity {
}
