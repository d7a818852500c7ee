/*
 * Grid of up to nine photo cells in three columns, followed by an add cell while fewer than nine
 * paths are held; taps, deletes and adds go to a delegate. The path list drives everything: each
 * change clears and recreates all cells through rebuild, and each cell captures its index when
 * created. Sorting is a long press that marks a cell, then a tap on any photo cell, which swaps
 * the two paths, rebuilds, and then tells the delegate. Measuring derives one square cell size
 * from the width, which layout reuses to place children row by row.
 */
package com.ixnevex.cloud.webtv.yunshang.view.ninephotolayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 选图九宫格：每行 3 格显示已选图片（右上角可删除），不满 9 张时末尾显示“+”添加格。
 * 点击、添加、删除交给 Delegate 处理；长按一张再点另一张可交换两张的位置（排序）。
 */
public class BGASortableNinePhotoLayout extends ViewGroup {
    /**
     * Caps the cells drawn and decides whether the add cell shows; setData may store more than
     * nine paths, and only the first nine are drawn.
     */
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;
    private final ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private int gap;
    /**
     * Set in onMeasure and read in onLayout, so layout relies on measuring first.
     */
    private int cellSize;
    // 长按选中、等待交换的位置，-1 为没有
    private int pickedPosition = -1;

    public BGASortableNinePhotoLayout(Context context) {
        super(context);
        init();
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        gap = dp(4);
        rebuild();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * 当前图片路径（调用处可按位置读取）
     */
    public ArrayList<String> getData() {
        // Returns the owned list itself; edits made through it show only after the next rebuild.
        return data;
    }

    public void setData(ArrayList<String> photos) {
        // The given paths are copied into the owned list; null leaves it empty.
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        rebuild();
    }

    /**
     * Out-of-range positions are ignored. The delete button only notifies the delegate, so nothing
     * is removed until a call like this one.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            rebuild();
        }
    }

    private void rebuild() {
        // A pending long-press pick is dropped on every rebuild, since the cell it marked is
        // replaced.
        pickedPosition = -1;
        removeAllViews();
        for (int i = 0; i < data.size() && i < MAX_COUNT; i++) {
            addView(createPhotoCell(i));
        }
        // With 4 photos there are 5 children; at 9 or more paths the add cell is left out, leaving
        // 9.
        if (data.size() < MAX_COUNT) {
            addView(createAddCell());
        }
        requestLayout();
    }

    private View createPhotoCell(final int position) {
        final FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Glide.with(getContext()).load(data.get(position)).into(image);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a pick is pending, a tap on a photo cell swaps instead of opening it, and
                // tapping the picked cell again cancels.
                if (pickedPosition >= 0) {
                    exchange(pickedPosition, position);
                } else if (delegate != null) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data.get(position), data);
                }
            }
        });
        cell.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Dimming marks the pick; the rebuild after a swap or cancel creates fresh cells
                // at full opacity.
                pickedPosition = position;
                v.setAlpha(0.5f);
                return true;
            }
        });

        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setTextSize(14);
        delete.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0x99000000);
        delete.setBackgroundDrawable(bg);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END);
        params.topMargin = dp(2);
        params.rightMargin = dp(2);
        cell.addView(delete, params);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    // The index and path are the ones captured when this cell was built.
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, cell, position, data.get(position), data);
                }
            }
        });
        return cell;
    }

    /**
     * 交换两张图的位置；点回同一张则取消
     */
    private void exchange(int from, int to) {
        // Swapping 0 and 2 in [a, b, c] gives [c, b, a].
        if (from != to) {
            String moved = data.get(from);
            data.set(from, data.get(to));
            data.set(to, moved);
        }
        // Rebuild runs even when from equals to, which clears the pick and the dimming; the
        // delegate hears only real swaps, after the cells already show the new order.
        rebuild();
        if (from != to && delegate != null) {
            delegate.onNinePhotoItemExchanged(this, from, to, data);
        }
    }

    private View createAddCell() {
        TextView add = new TextView(getContext());
        add.setText("+");
        add.setTextSize(32);
        add.setTextColor(0xFF999999);
        add.setGravity(Gravity.CENTER);
        add.setBackgroundColor(0xFFF2F2F2);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    // The position passed is where a new photo would go, equal to the current
                    // count.
                    delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, data.size(), data);
                }
            }
        });
        return add;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int content = width - getPaddingLeft() - getPaddingRight();
        // Cell side from the inner width: 1080 px with no padding and a 12 px gap gives (1080 -
        // 24) / 3 = 352; a negative result clamps to 0.
        cellSize = Math.max(0, (content - gap * (COLUMNS - 1)) / COLUMNS);
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Rows round up: 5 children make 2 rows, height 2 * 352 + 12 = 716 plus vertical padding.
        // The height spec is not consulted.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * cellSize + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // With the numbers above, child 4 sits in column 1, row 1: left = paddingLeft + 364,
            // top = paddingTop + 364.
            int left = getPaddingLeft() + (i % COLUMNS) * (cellSize + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cellSize + gap);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to nearest: 20 dp at density 1.5 is 30 + 0.5, giving
        // 30.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Every callback gets the owned list itself and the index the cell captured; only the exchange
     * callback comes after the list has changed.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
