/*
 * Lays out up to nine child views as a grid of equal squares. setAdapter rebuilds the children and
 * picks the column count. onMeasure sizes every cell from the available width, and onLayout places
 * the cells row by row using the same cell size and gap. A tap on a cell reports its index to the
 * item click listener.
 */
package com.ixnevex.cloud.webtv.yunshang.view.NineGridLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 九宫格图片：1 张时单张大图（宽的 2/3），4 张时 2×2，其余每行 3 格，最多 9 格。
 */
public class NineLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private int gap;
    private int columns = 3;
    private int rows;
    private int cellSize;
    private OnItemClickListerner onItemClickListerner;

    public NineLayout(Context context) {
        super(context);
    }

    public NineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 格子间距（px）
     */
    public void setGap(int gap) {
        this.gap = gap;
        // Only triggers a new measure; the cell size is worked out from the gap in onMeasure.
        requestLayout();
    }

    public void setAdapter(NineAdapter adapter) {
        removeAllViews();
        // Adapter items after the ninth are ignored.
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        // One column for a single image, two for four (a 2×2 square), otherwise three; 5 items
        // give 2 rows and 7 give 3.
        columns = count == 1 ? 1 : (count == 4 ? 2 : 3);
        rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            final int position = i;
            // convertView is always null here, so the adapter builds a fresh view for each cell.
            View child = adapter.getView(i, null);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set before or after
                    // setAdapter.
                    if (onItemClickListerner != null) {
                        onItemClickListerner.onItemClick(v, position);
                    }
                }
            });
            addView(child);
        }
        requestLayout();
    }

    public void setOnItemClickListerner(OnItemClickListerner listener) {
        this.onItemClickListerner = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0 || width <= 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getPaddingTop() + getPaddingBottom());
            return;
        }
        if (count == 1) {
            // A single image takes two thirds of the width; otherwise cells use the three-column
            // width even in the 2×2 case, e.g. width 300 and gap 15 give 90 px cells.
            cellSize = width * 2 / 3;
        } else {
            cellSize = (width - gap * 2) / 3;
        }
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Three rows of 90 px with a 15 px gap give 3×90 + 2×15 = 300, plus the vertical padding.
        int height = rows * cellSize + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Uses the columns chosen in setAdapter, so in a 2×2 grid index 2 starts the second
            // row.
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cellSize + gap);
            int top = getPaddingTop() + row * (cellSize + gap);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }

    public interface OnItemClickListerner {
        void onItemClick(View view, int currentPosition);
    }
}
