/*
 * Row delegate for text-only top rows: a fixed top tag plus the info text.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：置顶新闻无图（风格 6，或风格 5 图片不可用）。
 */
public class ItemTopNoPicture extends NewsItemDelegate {

    public ItemTopNoPicture(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_top_no_picture;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // Traced: style 6 matches with or without pictures; style 5 matches only when isPicturesOk
        // is false.
        return isType(bean, "1")
                && (bean.getCommonStyle() == 6 || (bean.getCommonStyle() == 5 && !bean.isPicturesOk()));
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        holder.setText(R.id.tag, "置顶");
        setInfo(holder, bean);
    }
}
