/*
 * Row delegate for type-1 rows of style 7 whose pictures are usable, showing only a title and the
 * logo.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：普通新闻的好生活卡片（风格 7）：大图加标题。
 */
public class ItemGoodLife extends NewsItemDelegate {

    public ItemGoodLife(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_good_life;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // A style-7 row without usable pictures falls to ItemNoPicture.
        return isType(bean, "1") && bean.isPicturesOk() && bean.getCommonStyle() == 7;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        // Only the title is set; source and counts are not shown, so setInfo is not used.
        holder.setText(R.id.title, bean.getTitle() == null ? "" : bean.getTitle());
        loadImage(holder, R.id.cover, bean.getLogo());
    }
}
