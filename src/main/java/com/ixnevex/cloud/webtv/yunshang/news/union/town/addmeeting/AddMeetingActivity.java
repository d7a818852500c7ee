package com.ixnevex.cloud.webtv.yunshang.news.union.town.addmeeting;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 路由 add_meeting 的页面（属于完整应用，本模块只保留可打开的空页面）。
 */
public class AddMeetingActivity extends BaseActivity {
}
