package com.ixnevex.cloud.webtv.yunshang.practice.order.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Connects PracticeOrderMineActivity's annotated fields and back button to the views in its
 * content view, and releases them again. The constructor looks up each required id, throwing if
 * one is missing or has the wrong type, and routes back-button clicks through a debouncing
 * listener to onViewClicked. unbind clears the fields and the listener and may run only once.
 */
public class PracticeOrderMineActivity_ViewBinding<T extends PracticeOrderMineActivity> implements Unbinder {
    protected T target;
    private View backBtnView;

    @UiThread
    public PracticeOrderMineActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'",
                RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        backBtnView = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap calls onViewClicked only once.
        backBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycleView = null;
        target.refresh = null;
        target.loadMask = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;

        this.target = null;
    }
}
