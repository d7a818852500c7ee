/*
 * Shows a popup with a swipeable pager of rounded images, one per message. A dot indicator appears
 * only when there are two or more messages. Tapping an image routes to a screen chosen by that
 * message's content type and id. The close button dismisses the popup.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rd.PageIndicatorView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HomeMessagePop extends BasePopupWindow {

    /**
     * Read by the adapter, the indicator setup and the click handlers, so it must be non-null
     * before bindEvent runs.
     */
    private List<MessageDetailBean> mDataList;
    private View popupView;


    /**
     * bindEvent reads popupView, which is only set in onCreatePopupView. It depends on the
     * superclass constructor having inflated the view first. popupView has no initializer, so a
     * value set during super() is not reset.
     */
    public HomeMessagePop(Activity context, List<MessageDetailBean> data) {
        super(context);
        mDataList = data;
        bindEvent(context);
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_home_message, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public View getClickToDismissView() {
        // Returns no view for tap-to-dismiss, so the close button is the dismiss path set up here.
        return null;
    }

    private void bindEvent(final Activity context) {
        ViewPager viewPager = popupView.findViewById(R.id.view_pager);
        ImageView closeBtn = popupView.findViewById(R.id.close_btn);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per message. An empty list gives no pages.
                return mDataList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each page gets a new image with 6-pixel rounded corners. The captured position
                // ties the click to the matching message.
                RoundedImageView imageView = new RoundedImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOval(false);
                imageView.setCornerRadius(6);
                Glide.with(context).load(mDataList.get(position).getImage()).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        skip(mDataList.get(position), context);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added and returned, keeping the
                // container in step with the pager.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are matched by identity, because instantiateItem returns the view itself
                // as the key.
                return view == object;
            }
        });
        final PageIndicatorView indicator = popupView.findViewById(R.id.indicator);
        // With one message, for example, the indicator is hidden and no count is set.
        if (mDataList.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setCount(mDataList.size());
        } else {
            indicator.setVisibility(View.GONE);
        }
        // The indicator is linked to the pager even when hidden.
        indicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the indicator dot by hand whenever the pager settles on a page.
                indicator.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void skip(MessageDetailBean data, Activity context) {
        // A null content type would throw NullPointerException from this string switch.
        switch (data.getContentType()) {
            // This case and "activity" pass contentId as it is. The other cases turn it into a
            // string first.
            case "broke":
                Router.build("scoop_detail").with("id", data.getContentId()).go(context);
                break;
            // Both live types open the same route.
            case "videoLive":
                Router.build("teletext_video").with("id", data.getContentId() + "").go(context);
                break;
            case "imageLive":
                Router.build("teletext_video").with("id", data.getContentId() + "").go(context);
                break;
            case "circle":
                Router.build("circle_detail").with("id", data.getContentId() + "").go(context);
                break;
            case "cmsCommonNews":
                Router.build("news_normal").with("id", data.getContentId() + "").go(context);
                break;
            case "cmsVideoNews":
                Router.build("news_video").with("id", data.getContentId() + "").go(context);
                break;
            case "recNews":
                Router.build("news_catch").with("id", data.getContentId() + "").go(context);
                break;
            // "appTop", "integral" and any unlisted type do nothing, so the popup stays open.
            case "appTop":
                break;
            case "integral":
                break;
            case "link":
                Router.build("adv")
                        .with("title", data.getTitle())
                        .with("url", data.getLink())
                        .with("id", data.getContentId() + "")
                        .go(context);
                break;
            case "activity":
                Router.build("activity_newdetail").with("actId", data.getContentId()).go(context);
                break;
            // With no break this case falls into default, which only breaks, so the result is the
            // same.
            case "lottery":
                Router.build("luck_draw")
                        .with("title", data.getTitle())
                        .with("id", data.getContentId() + "")
                        .go(context);
            default:
                break;
        }
    }
}
