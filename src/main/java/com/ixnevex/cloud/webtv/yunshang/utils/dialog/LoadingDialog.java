/*
 * Shows a spinner dialog with an optional title and an optional percentage line. The Builder keeps
 * the title, progress and cancel flags in fields and creates the dialog lazily on the first show.
 * Setters called after that also push the value into the live dialog, so one builder can update a
 * dialog already on screen. In simple mode the title and the progress are always hidden.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * 加载框：转圈 + 可选的标题与进度。
 */
public class LoadingDialog extends Dialog {
    private final TextView titleView;
    private final TextView progressView;

    private LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_loading_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        titleView = (TextView) findViewById(R.id.cw_loading_title);
        progressView = (TextView) findViewById(R.id.cw_loading_percent);
    }

    private void setTitleText(String title) {
        titleView.setText(title);
        // A null or empty title hides the line instead of leaving a blank row.
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setProgressValue(int progress) {
        // Any negative value hides the percentage, and the builder starts at -1, so the line stays
        // hidden until progress is set; 45 shows as "45%".
        if (progress < 0) {
            progressView.setVisibility(View.GONE);
        } else {
            progressView.setText(progress + "%");
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public static class Builder {
        private final Context context;
        private final boolean simple;
        /**
         * Null until the first show, then reused by later show calls.
         */
        private LoadingDialog dialog;
        private String title;
        private int progress = -1;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = false;

        public Builder(Context context) {
            this(context, false);
        }

        /**
         * @param simple true 时只显示转圈，不显示标题和进度
         */
        public Builder(Context context, boolean simple) {
            this.context = context;
            this.simple = simple;
        }

        public Builder setTitle(String title) {
            this.title = title;
            // Before the first show only the field is stored; show applies it later.
            if (dialog != null && !simple) {
                dialog.setTitleText(title);
            }
            return this;
        }

        /**
         * 进度百分比（0-100）
         */
        public Builder setProgress(int progress) {
            this.progress = progress;
            if (dialog != null && !simple) {
                dialog.setProgressValue(progress);
            }
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return this;
        }

        /**
         * 显示加载框；已在显示时不重复弹出
         */
        public LoadingDialog show() {
            // Does nothing while the Activity is finishing and returns the dialog as it stands,
            // which is null if show never got past this check.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return dialog;
            }
            if (dialog == null) {
                dialog = new LoadingDialog(context);
            }
            // Every stored setting is reapplied on each show, so values set before the dialog
            // existed take effect here.
            dialog.setTitleText(simple ? null : title);
            dialog.setProgressValue(simple ? -1 : progress);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Calling show again while the dialog is visible only refreshes its texts and flags.
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        }

        /**
         * Keeps the dialog object, so a later show reuses it.
         */
        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
