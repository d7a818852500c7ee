package com.ixnevex.cloud.webtv.yunshang.user.login.code;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 路由 login_code 的页面（属于完整应用，本模块只保留可打开的空页面）。
 */
public class LoginCodeActivity extends BaseActivity {
}
