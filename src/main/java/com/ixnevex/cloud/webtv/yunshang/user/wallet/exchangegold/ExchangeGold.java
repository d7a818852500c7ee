package com.ixnevex.cloud.webtv.yunshang.user.wallet.exchangegold;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 路由 ExchangeGold 的页面（属于完整应用，本模块只保留可打开的空页面）。
 */
public class ExchangeGold extends BaseActivity {
}
