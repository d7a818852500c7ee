/*
 * Row delegate for type-5 rows: a fixed tag, the title and the logo cover.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：互动直播间（类型 5）：大图加标题。
 */
public class ItemUnion extends NewsItemDelegate {

    public ItemUnion(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_union;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // Matches on type alone, whatever the style.
        return isType(bean, "5");
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        // The tag text is fixed; source and counts are not shown.
        holder.setText(R.id.tag, "直播间");
        holder.setText(R.id.title, bean.getTitle() == null ? "" : bean.getTitle());
        loadImage(holder, R.id.cover, bean.getLogo());
    }
}
