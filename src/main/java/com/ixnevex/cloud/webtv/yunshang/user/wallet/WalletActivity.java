package com.ixnevex.cloud.webtv.yunshang.user.wallet;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 我的钱包页（路由 waller，零钱明细 MoneyFragment 的宿主）：占位，待本页的任务实现。
 */
public class WalletActivity extends BaseActivity {
}
