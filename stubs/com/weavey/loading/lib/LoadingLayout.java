// Stand-in for LoadingLayout (com.weavey:loadinglayout, not served): wraps one content view and
// covers it with a loading, empty, error or no-network page; the error pages have a reload button.
package com.weavey.loading.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    private int status = Success;
    private String emptyText = "暂无数据";
    private String errorText = "加载失败";
    private String noNetworkText = "无网络连接";
    private String reloadText = "点击重试~";
    /**
     * With no image set, a page shows no picture, unlike the library, whose pages come with
     * default pictures.
     */
    private int emptyImage;
    private int errorImage;
    private OnReloadListener reloadListener;

    private LinearLayout page;
    private ProgressBar progress;
    private ImageView image;
    private TextView text;
    private Button reload;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void ensurePage() {
        if (page != null) {
            return;
        }
        page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        page.setClickable(true);
        progress = new ProgressBar(getContext());
        image = new ImageView(getContext());
        text = new TextView(getContext());
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        reload = new Button(getContext());
        reload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reloadListener.onReload(v);
                }
            }
        });
        page.addView(progress);
        page.addView(image);
        page.addView(text);
        page.addView(reload);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStatus(int status) {
        this.status = status;
        ensurePage();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != page) {
                child.setVisibility(status == Success ? VISIBLE : GONE);
            }
        }
        page.setVisibility(status == Success ? GONE : VISIBLE);
        show();
    }

    private void show() {
        if (page == null) {
            return;
        }
        progress.setVisibility(status == Loading ? VISIBLE : GONE);
        image.setVisibility(status == Empty || status == Error || status == No_Network ? VISIBLE : GONE);
        text.setVisibility(status == Loading ? GONE : VISIBLE);
        reload.setVisibility(status == Error || status == No_Network ? VISIBLE : GONE);
        reload.setText(reloadText);
        if (status == Empty) {
            text.setText(emptyText);
            setImage(emptyImage);
        } else if (status == Error) {
            text.setText(errorText);
            setImage(errorImage);
        } else if (status == No_Network) {
            text.setText(noNetworkText);
            setImage(errorImage);
        }
    }

    private void setImage(int resId) {
        if (resId != 0) {
            image.setImageResource(resId);
        } else {
            image.setImageDrawable(null);
        }
    }

    public void setReloadButtonText(String text) {
        reloadText = text;
        show();
    }

    public void setErrorText(String text) {
        errorText = text;
        show();
    }

    public void setErrorImage(int resId) {
        errorImage = resId;
        show();
    }

    public void setEmptyText(String text) {
        emptyText = text;
        show();
    }

    public void setEmptyImage(int resId) {
        emptyImage = resId;
        show();
    }

    public void setNoNetworkText(String text) {
        noNetworkText = text;
        show();
    }

    public void setOnReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
