/*
 * Wires the practice home fragment's views and click handlers from its inflated layout, and tears
 * them down again. The constructor looks up each required view by id, casts it into the fragment's
 * fields, and attaches debounced click listeners to four views that all call the fragment's single
 * onViewClicked(View). unbind then nulls those fields, detaches the listeners and drops the
 * target, so it must run once, after the constructor, while the fragment's view is going away.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.gridviewpager.GridViewPager;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeNewHomeFragment_ViewBinding<T extends PracticeNewHomeFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the back button's listener; the three fields below do the
     * same for the other clickable views.
     */
    private View view2131296431;

    private View view2131296563;

    private View view2131297188;

    private View view2131297820;

    @UiThread
    public PracticeNewHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout, and the description string names the field
        // and method in that error. The back button is both stored in a field and clickable, hence
        // the separate find and cast.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        view2131296431 = view;
        // Debouncing drops rapid repeat taps. The view is passed on so the fragment's handler can
        // tell the four clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
        target.countRv = Utils.findRequiredViewAsType(source, R.id.count_rv, "field 'countRv'", RecyclerView.class);
        target.navigationRv = Utils.findRequiredViewAsType(source, R.id.navigation_rv, "field 'navigationRv'", RecyclerView.class);
        target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", GridViewPager.class);
        target.teamRv = Utils.findRequiredViewAsType(source, R.id.team_rv, "field 'teamRv'", RecyclerView.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        target.pointLayout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        // This view and the next two are click-only: no fragment field receives them, so only the
        // listener fields keep a reference.
        view = Utils.findRequiredView(source, R.id.center_enter, "method 'onViewClicked'");
        view2131296563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
        view2131297188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_more, "method 'onViewClicked'");
        view2131297820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast here instead of touching already-cleared listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.backBtn = null;
        target.title = null;
        target.cover = null;
        target.countRv = null;
        target.navigationRv = null;
        target.recommend = null;
        target.teamRv = null;
        target.loadMask = null;
        target.pointLayout = null;
        target.refreshLayout = null;
        target.titleLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks that capture the fragment.
        view2131296431.setOnClickListener(null);
        view2131296431 = null;
        view2131296563.setOnClickListener(null);
        view2131296563 = null;
        view2131297188.setOnClickListener(null);
        view2131297188 = null;
        view2131297820.setOnClickListener(null);
        view2131297820 = null;

        this.target = null;
    }
}
