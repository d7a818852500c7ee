/*
 * Opens a full-screen black dialog with a horizontal pager of images loaded through Glide, a page
 * counter at the top, and tap-to-close on every image. All views and listeners are built fresh on
 * each call and share only the url list and the captured dialog. The start page is clamped into
 * range, and the counter is set by hand for it because the pager reports no page change when the
 * start page is already the current one.
 */
package com.ixnevex.cloud.webtv.yunshang.view.imagebrowser;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 图片浏览：全屏左右滑动查看，顶部显示“当前/总数”，点击图片关闭。
 */
public class MNImageBrowser {

    /**
     * @param view     被点击的图片（可为 null）
     * @param position 从第几张开始
     * @param urls     图片地址或本地路径
     */
    public static void showImageBrowser(Context context, View view, int position, final ArrayList<String> urls) {
        // A null or empty list opens nothing, which also keeps the clamp below from producing -1.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // 24 dp in pixels: 72 px on a screen of density 3.
        indicatorParams.topMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View v, @NonNull Object object) {
                return v == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pos) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Each page's image view is created on demand and the image is loaded again
                // whenever the pager instantiates that page anew.
                Glide.with(container.getContext()).load(urls.get(pos)).into(image);
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // The counter is 1-based: page 0 of 5 reads 1/5.
                indicator.setText((pos + 1) + "/" + urls.size());
            }
        });
        // Clamp the start page: position 7 with 5 urls gives 4, and -2 gives 0.
        int start = Math.max(0, Math.min(position, urls.size() - 1));
        pager.setCurrentItem(start, false);
        // When start is 0 the pager is already on that page and onPageSelected does not fire, so
        // the text is set here.
        indicator.setText((start + 1) + "/" + urls.size());

        dialog.setContentView(root);
        dialog.show();
        // The window is sized after show so it fills the screen in both directions.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
