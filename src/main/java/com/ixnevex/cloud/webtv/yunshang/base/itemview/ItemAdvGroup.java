/*
 * Row delegate for type-8 rows of style 4, binding the info text and up to three images.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：广告/外链（类型 8），三图（风格 4）。
 */
public class ItemAdvGroup extends NewsItemDelegate {

    public ItemAdvGroup(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_adv_group;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // Takes only style 4; the other type-8 styles go to ItemAdvLarge or ItemAdvCommon.
        return isType(bean, "8") && bean.getCommonStyle() == 4;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        setInfo(holder, bean);
        // Fills cover, cover2 and cover3 through the shared three-image loader.
        loadThreeImages(holder, bean);
    }
}
