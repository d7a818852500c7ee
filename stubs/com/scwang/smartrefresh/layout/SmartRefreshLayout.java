// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh, not served): wraps one content view;
// a drag down at the content's top calls onRefresh, a drag up at its end calls onLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A header or footer is only shown or hidden at once on release; unlike the library, nothing
 * follows the finger and nothing slides back.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean disableContentWhenRefresh;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final int slop;
    private final int trigger;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A release beyond four touch slops triggers, whatever the header's height, while the
        // library measures the pull against the header.
        trigger = slop * 4;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        header = replace(header, (View) refreshHeader, android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL);
    }

    public void setRefreshFooter(RefreshFooter refreshFooter) {
        footer = replace(footer, (View) refreshFooter, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
    }

    public void finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    public void finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches are also blocked while loading more, which the library leaves to its separate
        // disable-content-when-loading setting.
        if ((refreshing || loading) && disableContentWhenRefresh) {
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View content = content();
            boolean atTop = content == null || !content.canScrollVertically(-1);
            boolean atEnd = content == null || !content.canScrollVertically(1);
            return (dy > slop && atTop && enableRefresh) || (-dy > slop && atEnd && enableLoadMore);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if ((refreshing || loading) && disableContentWhenRefresh) {
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            View content = content();
            if (dy > trigger && enableRefresh && !refreshing && (content == null || !content.canScrollVertically(-1))) {
                refreshing = true;
                if (header != null) {
                    header.setVisibility(VISIBLE);
                }
                if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
            } else if (-dy > trigger && enableLoadMore && !loading && (content == null || !content.canScrollVertically(1))) {
                loading = true;
                if (footer != null) {
                    footer.setVisibility(VISIBLE);
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(this);
                }
            }
        }
        return true;
    }
}
