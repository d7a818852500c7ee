/*
 * Shows the invite tutorial from an HTML string resource in a WebView. The loading layout is set
 * to success at once, because no network fetch is made.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 邀请教程页（路由 teachactivity）：网页显示邀请好友的步骤。
 */
public class TeachActivity extends BaseActivity {
    WebView webview;
    LoadingLayout load_mask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach);
        ButterKnife.bind(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadDataWithBaseURL(null, getString(R.string.user_teach_html), "text/html", "utf-8", null);
        load_mask.setStatus(LoadingLayout.Success);
    }

    public void onClick() {
        finish();
    }
}
