package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 路由 player_detail 的页面（属于完整应用，本模块只保留可打开的空页面）。
 */
public class PlayerDetailActivity extends BaseActivity {
}
