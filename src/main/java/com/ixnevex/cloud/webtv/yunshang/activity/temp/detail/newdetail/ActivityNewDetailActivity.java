package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 新活动详情页（路由 activity_newdetail，选手列表页签 PlayerNewListFragment 的宿主）：占位，待本页的任务实现。
 */
public class ActivityNewDetailActivity extends BaseActivity {
}
