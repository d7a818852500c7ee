/*
 * Measures every attached page with unlimited height and, unless the parent fixes the height,
 * sizes itself to the tallest page. This keeps it from collapsing inside a scroll container.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share.mview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 放在 NestedScrollView 里的 ViewPager：高度取当前各页中最高的一页。
 */
public class ViewPagerForNS extends ViewPager {

    public ViewPagerForNS(Context context) {
        super(context);
    }

    public ViewPagerForNS(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each page report its full content height. Only pages currently
            // attached are measured, so the height can change as pages load.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Example: pages of 400 and 900 px under an AT_MOST spec give an exact 900. An EXACTLY
        // spec, or a height of 0, keeps the incoming spec.
        if (height > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
