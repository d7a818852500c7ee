/*
 * Draws a type 0 row, which shows only the group's name as a heading above that group's
 * organizations.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.search.item;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.search.PracticeOrigationSearchActivity.SearchIndexBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemPracticeSearchTitle implements ItemViewDelegate<SearchIndexBean> {
    private Context context;

    public ItemPracticeSearchTitle(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_practice_search_title;
    }

    @Override
    public boolean isForViewType(SearchIndexBean item, int position) {
        // Title rows only. Their bean is null, so only the row's own name is used.
        return item.getType() == 0;
    }

    @Override
    public void convert(ViewHolder holder, SearchIndexBean searchIndexBean, int position) {
        // Headers have no selection state, so only the text is set.
        holder.setText(R.id.title, searchIndexBean.getName());
    }
}
