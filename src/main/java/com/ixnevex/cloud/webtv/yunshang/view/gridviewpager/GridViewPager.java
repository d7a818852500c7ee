/*
 * Pager that splits an adapter's list into pages of rows times columns items, builds one GridView
 * per page up front and shows them through a pager adapter over that cached list. Each grid gets
 * its own copied slice and a page index, which the data adapter receives both when building the
 * grid adapter and on item clicks. Calling setGridViewPagerDataAdapter again discards the earlier
 * grids and rebuilds everything.
 */
package com.ixnevex.cloud.webtv.yunshang.view.gridviewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 每页一个 GridView 的 ViewPager。
 */
public class GridViewPager extends ViewPager {
    /**
     * Index equals page number; the pager adapter adds and removes these same instances instead of
     * creating views.
     */
    private final List<GridView> pages = new ArrayList<>();

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setGridViewPagerDataAdapter(final GridViewPagerDataAdapter<T> adapter) {
        pages.clear();
        // Two rows by four columns gives 8 items per page, so 19 items make pages starting at 0, 8
        // and 16, the last holding 3. An empty list makes no pages.
        int pageSize = adapter.rowInOnePage * adapter.columnInOnePage;
        int count = adapter.dataList.size();
        for (int start = 0; start < count; start += pageSize) {
            final int pageIndex = pages.size();
            GridView grid = new GridView(getContext());
            grid.setNumColumns(adapter.columnInOnePage);
            grid.setAdapter(adapter.getGridViewAdapter(
                    new ArrayList<>(adapter.dataList.subList(start, Math.min(start + pageSize, count))), pageIndex));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position counts within the page, so the item's index in the full list is
                    // pageIndex * pageSize + position.
                    adapter.onItemClick(parent, view, position, id, pageIndex);
                }
            });
            pages.add(grid);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public int getPageCount() {
        return pages.size();
    }
}
