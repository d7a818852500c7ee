/*
 * Row delegate for type-10 rows, binding the info text and the logo as the cover.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：推荐新闻（类型 10），小图在右。
 */
public class ItemCatchNews extends NewsItemDelegate {

    public ItemCatchNews(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_catch_news;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // Matches on type alone, so every type-10 row lands here whatever its style or picture
        // state.
        return isType(bean, "10");
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        setInfo(holder, bean);
        loadImage(holder, R.id.cover, bean.getLogo());
    }
}
