/*
 * Popup card for one exchanged item, showing the cover, item name, exchange and expiry times, and
 * a QR image made from the item's code. Redeemed items show the already-claimed tag, a cover over
 * the code and grey title text; other items show the code plainly with black text. The view comes
 * from onCreatePopupView and is filled once by bindEvent in the constructor, and it scales in from
 * R.id.popup_anima.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.shopping;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeScoreMyShoppingBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import razerdp.basepopup.BasePopupWindow;

public class PracticeScoreShoppingPop extends BasePopupWindow {

    private View popupView;
    /**
     * Item shown in the popup; only bindEvent reads it.
     */
    private PracticeScoreMyShoppingBean mData;
    //设置动画
    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    /**
     * bindEvent reads popupView, so it must run after super(activity); popupView is only assigned
     * in onCreatePopupView.
     */
    PracticeScoreShoppingPop(Activity activity, PracticeScoreMyShoppingBean data) {
        super(activity);
        mData = data;
        bindEvent(activity);
    }

    //设置要显示的view
    @SuppressLint("InflateParams")
    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_practice_score, null);
        return popupView;
    }

    //设置动画作用的view
    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @SuppressLint("SetTextI18n")
    private void bindEvent(Activity activity) {
        // Every lookup assumes pop_practice_score contains these ids.
        ImageView cover = popupView.findViewById(R.id.cover);
        ImageView code = popupView.findViewById(R.id.code);
        final ImageView already = popupView.findViewById(R.id.tag_already);
        final TextView title = popupView.findViewById(R.id.title);
        TextView getEndTime = popupView.findViewById(R.id.get_end_time);
        TextView validTime = popupView.findViewById(R.id.valid_time);
        final TextView describe = popupView.findViewById(R.id.describe);
        final View codeCover = popupView.findViewById(R.id.code_cover);
        Glide.with(activity).load(mData.getItem().getItemPic()).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(cover);
        // Encodes getCode() as a QR bitmap sized StringUtils.dip2px(activity, 200) on each side,
        // with no logo. Glide then sets it using the same fallback images as the cover.
        Bitmap bitmap = CodeUtils.createImage(mData.getCode(), StringUtils.dip2px(activity, 200), StringUtils.dip2px(activity, 200), null);
        Glide.with(activity).load(bitmap).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(code);
        // Times are shown as received, whereas the list formats createTime through DateUtils.
        getEndTime.setText("商品兑换时间：" + mData.getCreateTime());
        validTime.setText("截止有效时间：" + mData.getItem().getExchangeTime());
        title.setText(mData.getItem().getItemName());
        // codeCover lies over the QR image so a redeemed code is visibly used. Both it and the tag
        // are GONE otherwise, so they take up no space.
        if (mData.isUseState()) {
            already.setVisibility(View.VISIBLE);
            codeCover.setVisibility(View.VISIBLE);
            title.setTextColor(activity.getResources().getColor(R.color.global_gray_lv2));
            describe.setText("已领取，欢迎再次兑换～");
        } else {
            already.setVisibility(View.GONE);
            codeCover.setVisibility(View.GONE);
            title.setTextColor(activity.getResources().getColor(R.color.global_black_lv1));
            describe.setText("请及时到领取点领取");
        }
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }
}
