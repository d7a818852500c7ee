/*
 * Scrollable column of tabs built from a TabAdapter into one vertical strip, tracking one selected
 * position and a list of selection listeners. Rebuilding from an adapter checks the first tab
 * silently. Later taps or setTabSelected calls update every tab's checked state, scroll the chosen
 * tab into view, then notify listeners; a tap on the tab already selected reports only a reselect.
 */
package com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向排列、可滚动的标签栏。
 */
public class VerticalTabLayout extends ScrollView {
    /**
     * The scroll view's only child; a tab's position is its child index here.
     */
    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * -1 means nothing is selected, which holds whenever the strip is empty.
     */
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the strip to at least the visible height when the tabs are few.
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 按适配器重建全部标签，第一个标签为选中状态（不回调监听）
     */
    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        selectedPosition = -1;
        // Each tab is a QTabView, and each click handler captures its own index.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            QTabView tab = new QTabView(getContext());
            tab.setTitle(adapter.getTitle(i));
            tab.setIcon(adapter.getIcon(i));
            tab.setBadge(adapter.getBadge(i));
            // A background id of zero leaves the tab's background unchanged.
            if (adapter.getBackground(i) != 0) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (tabStrip.getChildCount() > 0) {
            selectedPosition = 0;
            getTabAt(0).setChecked(true);
        }
    }

    public TabView getTabAt(int position) {
        // getChildAt returns null outside the strip, which setTabSelected checks for.
        return (TabView) tabStrip.getChildAt(position);
    }

    /**
     * 选中第 position 个标签并回调监听（已选中时回调 onTabReselected）
     */
    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        // Positions outside the strip are ignored.
        if (tab == null) {
            return;
        }
        if (position == selectedPosition) {
            // Listeners are copied before iterating, so a callback can add a listener without
            // disturbing the loop.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        // Every tab is set, not just the old and new ones, so checked states match the position
        // even if a tab was toggled from outside.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        selectedPosition = position;
        scrollToTab(tab);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab, position);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    // 让选中的标签完整露出
    private void scrollToTab(View tab) {
        // Tab edges are offsets within the strip and match scroll coordinates: a tab spanning 900
        // to 1000 in a 600 px view scrolled to 0 scrolls to 400. A fully visible tab causes no
        // scroll.
        int top = tab.getTop();
        int bottom = tab.getBottom();
        if (top < getScrollY()) {
            smoothScrollTo(0, top);
        } else if (bottom > getScrollY() + getHeight()) {
            smoothScrollTo(0, bottom - getHeight());
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
