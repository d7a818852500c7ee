package com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager;

/**
 * VerticalTabLayout 的标签数据。
 */
public interface TabAdapter {
    int getCount();

    /**
     * 角标数字，0 为不显示
     */
    int getBadge(int position);

    /**
     * 图标，null 为不显示
     */
    QTabView.TabIcon getIcon(int position);

    QTabView.TabTitle getTitle(int position);

    /**
     * 背景资源，0 为不设置
     */
    int getBackground(int position);
}
