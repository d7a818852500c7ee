/*
 * Row delegate for type-2 picture-set rows, binding the info text and up to three images.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：图集新闻（类型 2），三张图。
 */
public class ItemPicture extends NewsItemDelegate {

    public ItemPicture(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_picture;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // Matches on type alone, whatever the style or picture state.
        return isType(bean, "2");
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        setInfo(holder, bean);
        // Falls back to the logo for the first image when the row has no image.
        loadThreeImages(holder, bean);
    }
}
