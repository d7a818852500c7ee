/*
 * Frame layout base for one tab that subclasses make checkable; VerticalTabLayout sets the checked
 * state.
 */
package com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 竖向标签中的一个标签，选中状态由 VerticalTabLayout 设置。
 */
public abstract class TabView extends FrameLayout implements Checkable {

    public TabView(Context context) {
        super(context);
    }
}
