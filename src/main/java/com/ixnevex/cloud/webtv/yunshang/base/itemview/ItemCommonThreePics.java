/*
 * Row delegate for type-1 rows of style 4 whose pictures are usable, binding the info text and up
 * to three images.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：普通新闻三图（风格 4）。
 */
public class ItemCommonThreePics extends NewsItemDelegate {

    public ItemCommonThreePics(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_common_three_pics;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // Without usable pictures, a style-4 row is handled by ItemNoPicture.
        return isType(bean, "1") && bean.isPicturesOk() && bean.getCommonStyle() == 4;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        setInfo(holder, bean);
        // Empty extra image slots are hidden by the shared loader.
        loadThreeImages(holder, bean);
    }
}
