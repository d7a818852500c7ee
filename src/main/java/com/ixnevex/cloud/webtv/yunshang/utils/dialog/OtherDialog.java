/*
 * Builds a dialog around a layout the caller supplies, and lets the caller set texts, images,
 * visibility and click handlers by view id. Those views exist only after setContentView inflates
 * the layout, so each view operation is recorded as a Runnable and run in order inside show. show
 * then displays the dialog and applies the width fraction, wrap-content height and gravity. show
 * needs a content view and throws on any id the layout lacks.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义布局的对话框：调用处给布局，再按 id 设置文字、图片和点击。
 */
public class OtherDialog extends Dialog {

    /**
     * No layout is set here; the builder supplies it through setContentView, which has to come
     * before show.
     */
    private OtherDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static class Builder {
        private final Context context;
        private final OtherDialog dialog;
        /**
         * Set by setContentView; show throws IllegalStateException while it is still null.
         */
        private View contentView;
        // 布局设置之前登记的操作，show 时执行
        private final List<Runnable> pending = new ArrayList<>();
        /**
         * The window is 0.85 of the screen width and centred unless the caller changes these.
         */
        private float widthFraction = 0.85f;
        private int gravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new OtherDialog(context);
        }

        public Builder setContentView(int layoutRes) {
            // Inflating with a null parent means the root's layout_width and layout_height are not
            // applied; the window size set in show decides the width.
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
            dialog.setContentView(contentView);
            return this;
        }

        /**
         * 宽度占屏幕宽度的比例（1f 为满屏）
         */
        public Builder setWidth(float fraction) {
            widthFraction = fraction;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            // Applied to the dialog at once, unlike the view setters, which wait for show.
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        /**
         * 点击该 view 关闭对话框
         */
        public Builder setDismissButton(final int viewId) {
            // Queued instead of applied now, because the view may not exist yet.
            pending.add(new Runnable() {
                @Override
                public void run() {
                    find(viewId).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });
            return this;
        }

        /**
         * 点击该 view 先关闭对话框，再回调 listener
         */
        public Builder setOnClickListener(final int viewId, final View.OnClickListener listener) {
            pending.add(new Runnable() {
                @Override
                public void run() {
                    find(viewId).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onClick(v);
                            }
                        }
                    });
                }
            });
            return this;
        }

        /**
         * 同上，并设置按钮文字
         */
        public Builder setOnClickListener(int viewId, CharSequence text, View.OnClickListener listener) {
            // The text operation is queued before the listener, so at show the text is set first
            // and then the click handler.
            setText(viewId, text);
            return setOnClickListener(viewId, listener);
        }

        public Builder setText(final int viewId, final CharSequence text) {
            pending.add(new Runnable() {
                @Override
                public void run() {
                    ((TextView) find(viewId)).setText(text);
                }
            });
            return this;
        }

        public Builder setImageResource(final int viewId, final int resId) {
            pending.add(new Runnable() {
                @Override
                public void run() {
                    ((ImageView) find(viewId)).setImageResource(resId);
                }
            });
            return this;
        }

        /**
         * 广告位：没有广告 id 时隐藏该位置（本应用不接广告服务，有 id 时保留位置）
         */
        public Builder setAdvView(final int viewId, Activity activity, final String advId) {
            pending.add(new Runnable() {
                @Override
                public void run() {
                    // A null or empty advId hides the slot; any other id leaves the view visible.
                    find(viewId).setVisibility(advId == null || advId.isEmpty() ? View.GONE : View.VISIBLE);
                }
            });
            return this;
        }

        public OtherDialog show() {
            if (contentView == null) {
                throw new IllegalStateException("OtherDialog needs setContentView before show");
            }
            // Operations run in the order they were added, so a later setText on the same id wins.
            for (Runnable op : pending) {
                op.run();
            }
            // Clearing the list means a second show does not run the operations again; listeners
            // already attached stay on the views.
            pending.clear();
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // With the default 0.85, a 1080 px screen gives 918 px. The height wraps the
                // content, and gravity places the window, e.g. Gravity.BOTTOM for a bottom panel.
                params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthFraction);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = gravity;
                window.setAttributes(params);
            }
            return dialog;
        }

        /**
         * Throws with the numeric id, so a wrong id fails at show with a clear message instead of
         * a NullPointerException or a bad cast.
         */
        private View find(int viewId) {
            View view = contentView.findViewById(viewId);
            if (view == null) {
                throw new IllegalArgumentException("OtherDialog layout has no view with id " + viewId);
            }
            return view;
        }
    }
}
