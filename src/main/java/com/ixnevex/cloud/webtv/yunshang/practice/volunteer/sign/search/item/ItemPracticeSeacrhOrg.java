/*
 * Draws a type 1 row: it shows the organization's name and chooses the on or off selection icon
 * from the organization's checked flag. Since the flag lives on the shared organization object, a
 * refresh after a tap shows the new selection.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.search.item;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.search.PracticeOrigationSearchActivity.SearchIndexBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemPracticeSeacrhOrg implements ItemViewDelegate<SearchIndexBean> {
    private Context context;

    public ItemPracticeSeacrhOrg(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_practice_search_org;
    }

    @Override
    public boolean isForViewType(SearchIndexBean item, int position) {
        // Organization rows only. Title rows have a null bean and would fail in convert.
        return item.getType() == 1;
    }

    @Override
    public void convert(ViewHolder holder, SearchIndexBean bean, int position) {
        // The name comes from the organization object rather than the row. At build time both hold
        // the same text.
        holder.setText(R.id.title, bean.getBean().getName());
        if (bean.getBean().isChecked()) {
            holder.setImageResource(R.id.org_select, R.drawable.practice_search_org_on);
        } else {
            holder.setImageResource(R.id.org_select, R.drawable.practice_search_org_off);
        }
    }
}
