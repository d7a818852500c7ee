/*
 * A bottom popup share panel. Its four platform buttons all dismiss the panel and open the system
 * share chooser with plain text built from the title, the optional summary and the link. The copy
 * button puts the link on the clipboard, and the cancel button only dismisses. The link is the
 * given url, or, when url is null or empty, one built from the content type and id.
 */
package com.ixnevex.cloud.webtv.yunshang.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixnevex.cloud.webtv.yunshang.R;

import es.dmoral.toasty.Toasty;

/**
 * 底部分享面板。分享 SDK 不在本模块中：各平台按钮交给系统分享（文字 = 标题 + 链接），
 * “复制链接”把链接放到剪贴板。链接为调用处给的 url，没有时按内容类型与 id 拼出分享页地址。
 */
public class MShareBoard extends PopupWindow {
    private static final String SHARE_PAGE = "https://share.newsapp.example/share";
    private final Activity activity;
    private final String title;
    private final String summary;
    private final String shareUrl;

    /**
     * @param id      内容 id
     * @param title   标题
     * @param image   封面图地址
     * @param summary 摘要
     * @param url     分享链接（为空时按 type 与 id 生成）
     * @param type    内容类型
     */
    public MShareBoard(Activity activity, String id, String title, String image, String summary, String url, int type) {
        // Full width, height wrapping the content, and focusable so the popup receives touches and
        // the back key.
        super(LayoutInflater.from(activity).inflate(R.layout.common_share_board, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.title = title == null ? "" : title;
        this.summary = summary == null ? "" : summary;
        // With no url, type 2 and id "15" give SHARE_PAGE followed by "?type=2&id=15".
        this.shareUrl = url != null && !url.isEmpty() ? url : SHARE_PAGE + "?type=" + type + "&id=" + id;
        // An opaque white background together with outside touch enabled, so a tap outside the
        // panel closes it.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);

        View content = getContentView();
        int[] platforms = {R.id.cw_share_wechat, R.id.cw_share_circle, R.id.cw_share_qq, R.id.cw_share_qzone};
        // All platform buttons share one behaviour; the user picks the target app in the chooser.
        for (int platform : platforms) {
            content.findViewById(platform).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before acting, so the panel is already gone when the chooser or
                    // the toast appears.
                    dismiss();
                    shareBySystem();
                }
            });
        }
        content.findViewById(R.id.cw_share_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                copyLink();
            }
        });
        content.findViewById(R.id.cw_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 从页面底部弹出
     */
    public void showPopupWindow() {
        // Skips showing while the Activity is finishing, since its window is being torn down.
        if (activity.isFinishing()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void shareBySystem() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // With no summary the text is "title link"; with a summary it is the title, a line break,
        // then "summary link".
        String text = summary.isEmpty() ? title + " " + shareUrl : title + "\n" + summary + " " + shareUrl;
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is copied and no toast is shown.
        if (clipboard != null) {
            // The title serves as the clip's label.
            clipboard.setPrimaryClip(ClipData.newPlainText(title, shareUrl));
            Toasty.normal(activity, "链接已复制").show();
        }
    }
}
