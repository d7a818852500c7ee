package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 街道排行榜页（路由 practice_rank，PracticeRankFragment 的宿主）：占位，待本页的任务实现。
 */
public class PracticeRankActivity extends BaseActivity {
}
