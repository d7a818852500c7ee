/*
 * Connects the fragment's three annotated view fields to views in its inflated layout, and clears
 * them again later. The constructor finds each view by id and casts it to the field's type. unbind
 * sets the fields to null and drops the target.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeScoreOrgRankFragment_ViewBinding<T extends PracticeScoreOrgRankFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PracticeScoreOrgRankFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes this required lookup throw, with the field named
        // in the message.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time therefore fails rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycleView = null;
        target.refresh = null;
        target.loadMask = null;

        this.target = null;
    }
}
