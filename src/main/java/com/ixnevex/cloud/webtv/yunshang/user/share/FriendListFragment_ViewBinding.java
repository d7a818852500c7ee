/*
 * Looks up the friend list fragment's four views by id in the given root: the list, the refresh
 * layout, the loading mask and the friend count text. It assigns them to the fragment's fields,
 * and a missing or mistyped view throws at bind time. unbind nulls the same four fields and the
 * target, and throws if called twice.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class FriendListFragment_ViewBinding<T extends FriendListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FriendListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // The load_mask id is the same one the withdrawal history and shield screens bind their
        // loading layouts to.
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'mLoadingLayout'", LoadingLayout.class);
        target.friendNum = Utils.findRequiredViewAsType(source, R.id.friendNum, "field 'friendNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call because the target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target.refresh = null;
        target.mLoadingLayout = null;
        target.friendNum = null;

        // Clearing the target last keeps the null check above valid for any later call.
        this.target = null;
    }
}
