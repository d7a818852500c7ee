/*
 * Row delegate for type-8 rows in any style other than large or three-image; it binds the info
 * text and uses the logo as the cover.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：广告/外链（类型 8），小图在右。
 */
public class ItemAdvCommon extends NewsItemDelegate {

    public ItemAdvCommon(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_adv_common;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // Complements ItemAdvLarge (style 1) and ItemAdvGroup (style 4), so a type-8 row with
        // style 0 or 2 lands here and each type-8 row fits exactly one of the three.
        return isType(bean, "8") && bean.getCommonStyle() != 1 && bean.getCommonStyle() != 4;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        setInfo(holder, bean);
        loadImage(holder, R.id.cover, bean.getLogo());
    }
}
