/*
 * Binds the activity's view fields to views in its layout, and routes clicks on the error-page
 * back button and the exhibition "more" view to onViewClicked. The constructor runs when
 * ButterKnife.bind is called in onCreate. unbind undoes the work field by field and may run only
 * once. The two clickable views are kept here so that their listeners can be removed on unbind.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.expandableView.text.ExpandableTextView;
import com.weavey.loading.lib.LoadingLayout;

public class StreetDetailActivity_ViewBinding<T extends StreetDetailActivity> implements Unbinder {
    protected T target;
    private View btnErrorBackView;
    private View exhibitionMoreView;

    @UiThread
    public StreetDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a wrong view type fails at bind time with a
        // message naming the field instead of leaving the field null.
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", ExpandableTextView.class);
        target.exhibitionRv = Utils.findRequiredViewAsType(source, R.id.exhibition_rv, "field 'exhibitionRv'", RecyclerView.class);
        target.exhibitionLayout = Utils.findRequiredViewAsType(source, R.id.exhibition_layout, "field 'exhibitionLayout'", CardView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // btn_error_back is both a field and a click target, so it is looked up once, cast for the
        // field, and the same view is kept for clearing its listener later.
        view = Utils.findRequiredView(source, R.id.btn_error_back, "field 'btnErrorBack' and method 'onViewClicked'");
        target.btnErrorBack = Utils.castView(view, R.id.btn_error_back, "field 'btnErrorBack'", ImageView.class);
        btnErrorBackView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // exhibition_more has no field in the activity, so only its view is kept here, for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.exhibition_more, "method 'onViewClicked'");
        exhibitionMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.score = null;
        target.summary = null;
        target.exhibitionRv = null;
        target.exhibitionLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.loadMask = null;
        target.title = null;
        target.toolbar = null;
        target.btnErrorBack = null;

        // Removing the listeners stops the views from holding references to this binding and,
        // through it, to the activity.
        btnErrorBackView.setOnClickListener(null);
        btnErrorBackView = null;
        exhibitionMoreView.setOnClickListener(null);
        exhibitionMoreView = null;

        this.target = null;
    }
}
