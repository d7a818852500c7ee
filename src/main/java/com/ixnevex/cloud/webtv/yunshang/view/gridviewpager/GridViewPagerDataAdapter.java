/*
 * Holds the list and page shape that GridViewPager reads to slice the data, and leaves subclasses
 * to build each page's grid adapter and handle clicks, both given the page index.
 */
package com.ixnevex.cloud.webtv.yunshang.view.gridviewpager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 分页网格的数据：按 rows * columns 个一页依次切分列表。
 */
public abstract class GridViewPagerDataAdapter<T> {
    /**
     * Package-private so GridViewPager reads these fields directly; the list is kept by reference.
     */
    List<T> dataList;
    int rowInOnePage;
    int columnInOnePage;

    public GridViewPagerDataAdapter(List<T> dataList, int rowInOnePage, int columnInOnePage) {
        this.dataList = dataList;
        this.rowInOnePage = rowInOnePage;
        this.columnInOnePage = columnInOnePage;
    }

    public abstract BaseAdapter getGridViewAdapter(List<T> currentList, int pageIndex);

    public abstract void onItemClick(AdapterView adapterView, View view, int position, long id, int pageIndex);
}
