/*
 * Row delegate for type-1 rows shown as text only, binding just the info text.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：普通新闻无图（风格 3，或图片不可用；置顶的除外）。
 */
public class ItemNoPicture extends NewsItemDelegate {

    public ItemNoPicture() {
        // 无图，不需要 Context
        super(null);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_no_picture;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // Traced: style 3 with pictures matches; style 0 without pictures matches; style 5 or 6
        // never matches here, since those rows belong to the top-news delegates.
        return isType(bean, "1") && bean.getCommonStyle() != 5 && bean.getCommonStyle() != 6
                && (bean.getCommonStyle() == 3 || !bean.isPicturesOk());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        // Uses only the static setInfo, so the null mContext is never touched.
        setInfo(holder, bean);
    }
}
