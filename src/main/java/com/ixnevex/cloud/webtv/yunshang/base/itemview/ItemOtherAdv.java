/*
 * Fallback row delegate that binds the info text and the logo cover for any row.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：其余类型（前面的样式都不认领的行）：小图在右。
 */
public class ItemOtherAdv extends NewsItemDelegate {

    public ItemOtherAdv(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_other_adv;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // Returns true for every bean, including one whose type is null, so it claims whatever row
        // reaches it.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        setInfo(holder, bean);
        loadImage(holder, R.id.cover, bean.getLogo());
    }
}
