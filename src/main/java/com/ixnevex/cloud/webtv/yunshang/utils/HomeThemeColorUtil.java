/*
 * Looks up the home tab's unselected text color from the app's resources, so callers don't need to
 * pass a context.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.support.v4.content.ContextCompat;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * 首页主题色。
 */
public class HomeThemeColorUtil {

    /**
     * 标签未选中时的文字颜色
     */
    public static int getTabNormalColor() {
        // The color is resolved against the context held by ContextUtilts, not against any
        // caller's context.
        return ContextCompat.getColor(ContextUtilts.getInstance().getmContext(), R.color.cw_tab_normal);
    }
}
