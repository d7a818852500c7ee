/*
 * Row delegate for type-1 rows of style 5 with usable pictures: a fixed top tag, the info text and
 * the logo cover.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：置顶新闻（风格 5），小图在右。
 */
public class ItemTopNews extends NewsItemDelegate {

    public ItemTopNews(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_top_news;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // Needs usable pictures; a style-5 row without them goes to ItemTopNoPicture.
        return isType(bean, "1") && bean.isPicturesOk() && bean.getCommonStyle() == 5;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        holder.setText(R.id.tag, "置顶");
        setInfo(holder, bean);
        loadImage(holder, R.id.cover, bean.getLogo());
    }
}
