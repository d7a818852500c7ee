package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.webkit.WebView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 邀请教程页（路由 teachactivity）：占位，字段与点击方法对应 TeachActivity_ViewBinding，待本页的任务实现。
 */
public class TeachActivity extends BaseActivity {
    WebView webview;
    LoadingLayout load_mask;

    public void onClick() {
    }
}
