/*
 * Text view that starts collapsed to three lines with a trailing ellipsis and flips between that
 * and unlimited lines on each click. The expanded flag is the only state; applyState pushes it to
 * the view, first from the constructors and then from the click listener.
 */
package com.ixnevex.cloud.webtv.yunshang.view.expandableView.text;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可展开的文字：默认最多显示 3 行（超出显示省略号），点击在展开与收起之间切换。
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 3;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        applyState();
        // Any click listener the caller sets later replaces this one, and the toggling stops.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                applyState();
            }
        });
    }

    /**
     * Expanding clears the ellipsis so the full text can show; collapsing restores the three-line
     * limit with the ellipsis at the end.
     */
    private void applyState() {
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(COLLAPSED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
