/*
 * Row delegate for type-9 rows: a fixed live tag plus the info text, with no image.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：直播新闻（类型 9），只有标题。
 */
public class ItemTitleNews extends NewsItemDelegate {

    public ItemTitleNews(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_title_news;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // Matches on type alone, whatever the style.
        return isType(bean, "9");
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        // The tag text is fixed, and setInfo fills the rest; no image is loaded.
        holder.setText(R.id.tag, "直播");
        setInfo(holder, bean);
    }
}
