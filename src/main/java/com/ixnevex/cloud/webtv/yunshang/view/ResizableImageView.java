/*
 * Sizes an image view so its width is whatever the parent's width spec gives and its height
 * follows the drawable's aspect ratio. Without a drawable of positive size, it measures as a plain
 * image view.
 */
package com.ixnevex.cloud.webtv.yunshang.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 宽度撑满，高度按图片比例计算的 ImageView。
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // A missing drawable, or one reporting zero or negative intrinsic size, falls back to
        // default measuring, which also keeps the division below from dividing by zero.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is width times intrinsic height over intrinsic width, rounded up: a 1080 px
            // spec with a 400x300 drawable gives ceil(1080 * 0.75) = 810. The width is taken from
            // the spec whatever its mode.
            int height = (int) Math.ceil(width * (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
