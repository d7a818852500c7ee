/*
 * Builds a titleless alert dialog from a fixed layout with a title, a message and two text
 * buttons. The Builder creates the dialog at once, so each setter fills its view straight away and
 * makes it visible. show then decides whether the divider between the buttons appears, shows the
 * dialog and sizes its window. A button click dismisses the dialog before the caller's listener
 * runs.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * 通用提示框：标题、内容、确定 / 取消按钮（颜色均由调用处给出）。
 */
public class CommonDialog extends Dialog {

    private CommonDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_alert_dialog);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own background show in place of
            // the default dialog background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static class Builder {
        private final Context context;
        private final CommonDialog dialog;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new CommonDialog(context);
        }

        public Builder setTitle(String title, int colorRes) {
            setText(R.id.cw_alert_title, title, colorRes);
            return this;
        }

        public Builder setMessage(String message, int colorRes) {
            setText(R.id.cw_alert_message, message, colorRes);
            return this;
        }

        /**
         * 确定按钮：点击后关闭对话框并回调（listener 可为 null）
         */
        public Builder setPositiveButton(String text, View.OnClickListener listener, int colorRes) {
            setButton(R.id.cw_alert_positive, text, listener, colorRes);
            return this;
        }

        /**
         * 取消按钮：点击后关闭对话框并回调（listener 可为 null）
         */
        public Builder setNegativeButton(String text, View.OnClickListener listener, int colorRes) {
            setButton(R.id.cw_alert_negative, text, listener, colorRes);
            return this;
        }

        public CommonDialog show() {
            TextView positive = (TextView) dialog.findViewById(R.id.cw_alert_positive);
            TextView negative = (TextView) dialog.findViewById(R.id.cw_alert_negative);
            // A button counts as set only if it is visible, so the divider appears only when both
            // buttons are shown; a dialog with just a positive button hides it.
            boolean both = positive.getVisibility() == View.VISIBLE && negative.getVisibility() == View.VISIBLE;
            dialog.findViewById(R.id.cw_alert_divider).setVisibility(both ? View.VISIBLE : View.GONE);
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Applied after dialog.show() at 80% of the screen width, e.g. a 1080 px wide
                // screen gives 864 px.
                params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
                window.setAttributes(params);
            }
            return dialog;
        }

        private void setText(int viewId, String text, int colorRes) {
            TextView view = (TextView) dialog.findViewById(viewId);
            view.setText(text);
            // colorRes must be a color resource id; it is resolved against the builder's context.
            view.setTextColor(ContextCompat.getColor(context, colorRes));
            view.setVisibility(View.VISIBLE);
        }

        /**
         * Replaces any click listener already on the view; a click dismisses first and then calls
         * listener, which may be null.
         */
        private void setButton(int viewId, String text, final View.OnClickListener listener, int colorRes) {
            setText(viewId, text, colorRes);
            dialog.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }
}
