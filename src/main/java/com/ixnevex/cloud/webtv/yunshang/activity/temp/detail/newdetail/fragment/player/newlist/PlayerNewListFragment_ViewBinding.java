/*
 * Binds the player-list fragment's views and click handlers, and releases them again. The
 * constructor looks up each required view in the given root view, writes it into the fragment's
 * fields, and routes clicks from four views to the fragment's single onclick method. References to
 * those four clickable views are kept here only so that unbind can detach their listeners. unbind
 * is meant to run once after construction: it nulls the fragment's fields and listeners, and any
 * second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 选手列表
 */
public class PlayerNewListFragment_ViewBinding<T extends PlayerNewListFragment> implements Unbinder {
    /**
     * The bound fragment; it stays set until unbind, and null afterwards marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * This field and the next three hold the clickable views, so unbind can remove their listeners
     * without looking them up again.
     */
    private View view2131297711;

    private View view2131297566;

    private View view2131297710;

    private View view2131297554;

    /**
     * The lookup fails if a view is missing or has the wrong type, and the quoted description
     * names the field in that message.
     */
    @UiThread
    public PlayerNewListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mPlayerListRecyle = Utils.findRequiredViewAsType(source, R.id.player_list_recyle, "field 'mPlayerListRecyle'", RecyclerView.class);
        target.mPlayerListRefresh = Utils.findRequiredViewAsType(source, R.id.player_list_refresh, "field 'mPlayerListRefresh'", SmartRefreshLayout.class);
        target.mPlayerListLoading = Utils.findRequiredViewAsType(source, R.id.player_list_loading, "field 'mPlayerListLoading'", LoadingLayout.class);
        target.participant = Utils.findRequiredViewAsType(source, R.id.participant, "field 'participant'", TextView.class);
        target.votenum = Utils.findRequiredViewAsType(source, R.id.votenum, "field 'votenum'", TextView.class);
        target.amountnum = Utils.findRequiredViewAsType(source, R.id.amountnum, "field 'amountnum'", TextView.class);
        // The sort text is found as a plain View and then cast, because the same reference is
        // needed both for the field and as a click target.
        view = Utils.findRequiredView(source, R.id.sorttext, "field 'sorttext' and method 'onclick'");
        target.sorttext = Utils.castView(view, R.id.sorttext, "field 'sorttext'", TextView.class);
        view2131297711 = view;
        // Every clickable view here calls the same target.onclick with the clicked view, so
        // onclick has to tell the views apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        target.edit_search = Utils.findRequiredViewAsType(source, R.id
                .edit_search, "field 'edit_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_clear, "field 'search_clear' and method 'onclick'");
        target.search_clear = Utils.castView(view, R.id.search_clear, "field 'search_clear'", ImageView.class);
        view2131297566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sortimg, "field 'sortimg' and method 'onclick'");
        target.sortimg = Utils.castView(view, R.id.sortimg, "field 'sortimg'", ImageView.class);
        view2131297710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
        // The search view has no field on the fragment; view2131297554 is the only reference kept
        // for it.
        view = Utils.findRequiredView(source, R.id.search, "method 'onclick'");
        view2131297554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or one on a binding that has already been cleared, throws here before
        // anything else is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPlayerListRecyle = null;
        target.mPlayerListRefresh = null;
        target.mPlayerListLoading = null;
        target.participant = null;
        target.votenum = null;
        target.amountnum = null;
        target.sorttext = null;
        target.edit_search = null;
        target.search_clear = null;
        target.sortimg = null;
        target.topLayout = null;

        // Removing the listeners drops the anonymous listeners that capture the fragment, so the
        // views no longer point back to it.
        view2131297711.setOnClickListener(null);
        view2131297711 = null;
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
        view2131297710.setOnClickListener(null);
        view2131297710 = null;
        view2131297554.setOnClickListener(null);
        view2131297554 = null;

        // Clearing target last makes any later unbind fail at the null check above.
        this.target = null;
    }
}
