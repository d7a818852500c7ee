/*
 * Connects a PracticeHomeFragment's view fields and click handlers to views found under the given
 * root view, and later undoes that. The constructor looks up each required view by id, casts it
 * and stores it on the target. back_btn and rank_more also get debounced click listeners that both
 * forward to the target's single onViewClicked. unbind may run only once after binding: it nulls
 * the target's view fields, detaches both listeners and drops the target, so a second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.scrollview.ObservableScrollView;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeHomeFragment_ViewBinding<T extends PracticeHomeFragment> implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields; it becomes null after unbind, and that null
     * is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These views are kept only so unbind can remove their listeners.
     */
    private View backBtnView;
    private View rankMoreView;

    @UiThread
    public PracticeHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is absent under source, so a
        // layout missing any of these ids breaks binding at once instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // The debouncing listener ignores clicks that arrive before its reset runs, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
        target.navigationRv = Utils.findRequiredViewAsType(source, R.id.navigation_rv, "field 'navigationRv'", RecyclerView.class);
        target.rankRv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'rankRv'", RecyclerView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
        target.titleLyout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLyout'", RelativeLayout.class);
        target.countRv = Utils.findRequiredViewAsType(source, R.id.count_rv, "field 'countRv'", RecyclerView.class);
        target.countLyout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'countLyout'", CardView.class);
        // rank_more has no field on the fragment; it is looked up only to attach a listener, and
        // that listener shares onViewClicked with back_btn, so the handler must tell them apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.rank_more, "method 'onViewClicked'");
        rankMoreView = view;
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
        // A null target means unbind already ran; clearing twice is treated as an error rather
        // than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBtn = null;
        target.title = null;
        target.cover = null;
        target.navigationRv = null;
        target.rankRv = null;
        target.contentRv = null;
        target.loadMask = null;
        target.scrollView = null;
        target.titleLyout = null;
        target.countRv = null;
        target.countLyout = null;

        // Removing the listeners drops the references the anonymous listeners hold to the fragment
        // through target.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        rankMoreView.setOnClickListener(null);
        rankMoreView = null;

        this.target = null;
    }
}
