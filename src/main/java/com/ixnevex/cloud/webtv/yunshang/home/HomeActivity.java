package com.ixnevex.cloud.webtv.yunshang.home;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 首页（路由 home，home.fragment 下首页数据与消息弹窗的宿主）：占位，待本页的任务实现。
 */
public class HomeActivity extends BaseActivity {
}
