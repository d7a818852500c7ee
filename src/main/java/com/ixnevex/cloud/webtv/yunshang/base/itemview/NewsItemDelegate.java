/*
 * Base for the news list row delegates. Each subclass supplies a layout and an isForViewType test
 * over the row's type string and commonStyle, then binds the row with the helpers here. The
 * type-1, type-3 and type-8 subclasses split the styles so that each such row satisfies exactly
 * one of the type-specific delegates, while ItemOtherAdv accepts any row.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 新闻列表各行样式的公共部分。
 * 行的类型（GlobalNewsBean.type）：1 普通新闻，2 图集，3 视频，5 互动直播间，8 广告/外链，9 直播，10 推荐新闻。
 * 普通新闻按 commonStyle：0 右图，1 大图，2 左图，3 无图，4 三图，5 置顶，6 置顶无图，7 好生活卡片；
 * 视频按 commonStyle（即视频风格）：0 右图，1 大图，2 左图，3 小视频。
 */
abstract class NewsItemDelegate implements ItemViewDelegate<GlobalNewsBean> {
    /**
     * Used only by loadImage for Glide; it may be null in delegates that never load images.
     */
    protected Context mContext;

    NewsItemDelegate(Context context) {
        mContext = context;
    }

    static boolean isType(GlobalNewsBean bean, String type) {
        // Calls equals on the constant, so a null bean type returns false instead of throwing; the
        // bean itself must not be null.
        return type.equals(bean.getType());
    }

    /**
     * 标题、来源、阅读数、评论数
     */
    static void setInfo(ViewHolder holder, GlobalNewsBean bean) {
        holder.setText(R.id.title, bean.getTitle() == null ? "" : bean.getTitle());
        holder.setText(R.id.source, bean.getSource() == null ? "" : bean.getSource());
        // hitCount is appended as is; for example, 35 shows as 35阅读.
        holder.setText(R.id.scan_num, bean.getHitCount() + "阅读");
        String count = bean.getCommentCount();
        // A null or empty count shows as 0评论.
        holder.setText(R.id.comment_num, (TextUtils.isEmpty(count) ? "0" : count) + "评论");
    }

    /**
     * 加载图片，地址为空时显示默认图
     */
    void loadImage(ViewHolder holder, int viewId, String url) {
        ImageView imageView = holder.getView(viewId);
        // Glide.with needs a non-null Context, so delegates built with null must not call this.
        Glide.with(mContext).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default))
                .into(imageView);
    }

    /**
     * 三张图：没有多图时第一张用封面，空的位置隐藏
     */
    void loadThreeImages(ViewHolder holder, GlobalNewsBean bean) {
        // Example: with image empty and logo set, the first slot shows the logo.
        String first = TextUtils.isEmpty(bean.getImage()) ? bean.getLogo() : bean.getImage();
        loadImage(holder, R.id.cover, first);
        // Visibility is set on every bind because recycled holders may keep a hidden or shown
        // state from an earlier row.
        holder.setVisible(R.id.cover2, !TextUtils.isEmpty(bean.getImage2()));
        if (!TextUtils.isEmpty(bean.getImage2())) {
            loadImage(holder, R.id.cover2, bean.getImage2());
        }
        holder.setVisible(R.id.cover3, !TextUtils.isEmpty(bean.getImage3()));
        if (!TextUtils.isEmpty(bean.getImage3())) {
            loadImage(holder, R.id.cover3, bean.getImage3());
        }
    }
}
