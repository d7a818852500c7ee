package com.ixnevex.cloud.webtv.yunshang.circle.new_message;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 路由 new_message 的页面（属于完整应用，本模块只保留可打开的空页面）。
 */
public class MessageActivity extends BaseActivity {
}
