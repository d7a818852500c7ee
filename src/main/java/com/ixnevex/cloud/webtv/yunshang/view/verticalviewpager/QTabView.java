/*
 * Tab built from a centered title text and a small round badge in the top-right corner, whose look
 * follows a checked flag. Title and icon objects are stored, and refresh reapplies colors and the
 * top icon whenever the title, icon or checked state changes, so they can be set in any order. The
 * badge is independent and changes only through setBadge.
 */
package com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 文字（可带图标和角标）的标签：选中与未选中用不同的文字颜色与图标。
 */
public class QTabView extends TabView {
    private final TextView titleView;
    private final TextView badgeView;
    private TabTitle tabTitle;
    private TabIcon tabIcon;
    private boolean checked;

    public QTabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(10);
        badgeView.setGravity(Gravity.CENTER);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setShape(GradientDrawable.OVAL);
        badgeBg.setColor(Color.RED);
        badgeView.setBackgroundDrawable(badgeBg);
        // Both badge sides use this 16 dp size, so the oval is a circle: 48 px at density 3.
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        addView(badgeView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        // Stays hidden until setBadge gets a count above zero.
        badgeView.setVisibility(GONE);
    }

    public QTabView setTitle(TabTitle title) {
        this.tabTitle = title;
        // A null title clears the text but keeps the earlier size, and refresh then skips
        // coloring, so the previous text color stays.
        titleView.setText(title == null ? "" : title.content);
        if (title != null) {
            // The size is in scaled pixels; the builder has no setter for it, so it stays 16.
            titleView.setTextSize(title.textSize);
        }
        refresh();
        return this;
    }

    public QTabView setIcon(TabIcon icon) {
        this.tabIcon = icon;
        refresh();
        return this;
    }

    public QTabView setBadge(int count) {
        // Counts over 99 read 99+; zero or negative counts hide the badge, though its text is
        // still set.
        badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
        badgeView.setVisibility(count > 0 ? VISIBLE : GONE);
        return this;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void refresh() {
        if (tabTitle != null) {
            titleView.setTextColor(checked ? tabTitle.selectedColor : tabTitle.normalColor);
        }
        if (tabIcon != null) {
            // The icon is drawn above the text from a resource id; an id of 0 shows no icon in
            // that state.
            int res = checked ? tabIcon.selectedIcon : tabIcon.normalIcon;
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * 标签文字
     */
    public static class TabTitle {
        private String content = "";
        private int selectedColor = 0xFFE53935;
        private int normalColor = 0xFF757575;
        private int textSize = 16;

        public static class Builder {
            /**
             * Each builder holds one TabTitle, and build returns that same instance, so setters
             * called after build still change it.
             */
            private final TabTitle title = new TabTitle();

            public Builder(Context context) {
            }

            public Builder setContent(String content) {
                title.content = content == null ? "" : content;
                return this;
            }

            /**
             * @param selected 选中时的颜色
             * @param normal   未选中时的颜色
             */
            public Builder setTextColor(int selected, int normal) {
                title.selectedColor = selected;
                title.normalColor = normal;
                return this;
            }

            public TabTitle build() {
                return title;
            }
        }
    }

    /**
     * 标签图标（选中 / 未选中两张）
     */
    public static class TabIcon {
        /**
         * Drawable resource ids passed straight to setCompoundDrawablesWithIntrinsicBounds.
         */
        private final int selectedIcon;
        private final int normalIcon;

        public TabIcon(int selectedIcon, int normalIcon) {
            this.selectedIcon = selectedIcon;
            this.normalIcon = normalIcon;
        }
    }
}
