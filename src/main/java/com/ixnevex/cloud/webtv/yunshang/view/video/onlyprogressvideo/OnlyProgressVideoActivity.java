package com.ixnevex.cloud.webtv.yunshang.view.video.onlyprogressvideo;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 路由 video_only_progress 的页面（属于完整应用，本模块只保留可打开的空页面）。
 */
public class OnlyProgressVideoActivity extends BaseActivity {
}
