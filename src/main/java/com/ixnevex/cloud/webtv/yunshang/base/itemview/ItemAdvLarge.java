/*
 * Row delegate for type-8 rows of style 1, binding the info text and the logo as a large cover.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：广告/外链（类型 8），大图（风格 1）。
 */
public class ItemAdvLarge extends NewsItemDelegate {

    public ItemAdvLarge(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_adv_large;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // Picture availability is not checked for ads; style 1 alone decides.
        return isType(bean, "8") && bean.getCommonStyle() == 1;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        setInfo(holder, bean);
        loadImage(holder, R.id.cover, bean.getLogo());
    }
}
