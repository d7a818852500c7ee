/*
 * Row delegate for type-3 rows of style 3, showing only a title and the logo.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表行：小视频（类型 3，风格 3）：竖图加标题。
 */
public class ItemSmallVideo extends NewsItemDelegate {

    public ItemSmallVideo(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_small_video;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // Video rows ignore isPicturesOk; style 3 alone selects this layout.
        return isType(bean, "3") && bean.getCommonStyle() == 3;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        // Only the title is set, so setInfo is not used.
        holder.setText(R.id.title, bean.getTitle() == null ? "" : bean.getTitle());
        loadImage(holder, R.id.cover, bean.getLogo());
    }
}
