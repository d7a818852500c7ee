/*
 * Binds the volunteer-list fragment's views with Butter Knife. The constructor looks up each
 * required view in source and stores it in the fragment's fields. Clicks on the search, become and
 * search-delete views all go to the fragment's single onViewClicked handler. unbind undoes every
 * step and may run only once per binding.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeVolunteerFragment_ViewBinding<T extends PracticeVolunteerFragment> implements Unbinder {
    protected T target;

    /**
     * Clickable views are kept here, not only on the target, because become_btn and search_delete
     * have no target field and unbind still needs them to drop their listeners.
     */
    private View searchBtnClickView;
    private View becomeBtnClickView;
    private View searchDeleteClickView;

    @UiThread
    public PracticeVolunteerFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
        target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
        searchBtnClickView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so one tap
        // cannot fire the handler twice; the handler receives the clicked view, which is how it
        // can tell the three sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.become_btn, "method 'onViewClicked'");
        becomeBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_delete, "method 'onViewClicked'");
        searchDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of touching views it
        // has already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycleView = null;
        target.loadMask = null;
        target.bottomLayout = null;
        target.refresh = null;
        target.searchBtn = null;
        target.searchTxt = null;

        // Removing the listeners drops the anonymous classes, which each hold the fragment, so the
        // views no longer keep it reachable.
        searchBtnClickView.setOnClickListener(null);
        searchBtnClickView = null;
        becomeBtnClickView.setOnClickListener(null);
        becomeBtnClickView = null;
        searchDeleteClickView.setOnClickListener(null);
        searchDeleteClickView = null;

        this.target = null;
    }
}
