/*
 * Pager that moves vertically by keeping the stock horizontal logic and remapping both ends of it.
 * A wrapping transformer moves each page from its horizontal slot to a vertical one, and touch
 * events have their axes swapped before the superclass sees them. The wrapper is installed in the
 * constructors and again around any transformer set later.
 */
package com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下翻页的 ViewPager：把横向的页面位移换成纵向，触摸事件交换 x / y。
 * 调用处设置的 PageTransformer 在纵向位移之上继续生效。
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Installs the wrapper with no inner transformer, so pages stack vertically even if none
        // is ever set.
        setPageTransformer(true, null);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, final PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Reset first so an inner transformer starts from zero vertical offset and the
                // offset added below does not build up across calls.
                page.setTranslationY(0);
                if (transformer != null) {
                    transformer.transformPage(page, position);
                }
                // 抵消横向滑动，再按页高纵向排列
                page.setTranslationX(page.getWidth() * -position);
                // For position 1 on a 1080x1920 page, the X shift of -1080 cancels its slot to the
                // right and the Y shift of +1920 places it just below the current page, on top of
                // any vertical shift the inner transformer set.
                page.setTranslationY(page.getTranslationY() + position * page.getHeight());
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The event is swapped for the superclass and swapped back, so if it is not intercepted it
        // goes on with its original coordinates.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Here the swap is left in place after handling.
        return super.onTouchEvent(swapXY(ev));
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            // Each coordinate is rescaled to the other axis: on 1080x1920, a touch at (540, 480)
            // becomes (270, 960). Swapping twice restores the original. Before the view has a
            // size, the event passes unchanged.
            float newX = (ev.getY() / height) * width;
            float newY = (ev.getX() / width) * height;
            ev.setLocation(newX, newY);
        }
        return ev;
    }
}
