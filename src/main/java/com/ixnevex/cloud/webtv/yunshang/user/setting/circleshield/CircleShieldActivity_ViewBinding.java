/*
 * Finds five views of the shield list screen by id in the given root and stores them in the
 * activity's fields. It fails at bind time when any view is absent or of another type. unbind
 * clears those fields and the target once, and calling it again throws.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class CircleShieldActivity_ViewBinding<T extends CircleShieldActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CircleShieldActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string names the field in the exception message when the id is not
        // found.
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here, so a double release shows up instead of passing
        // unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.loadMask = null;
        target.backBtn = null;
        target.mTitle = null;
        target.mRecyclerView = null;
        target.refresh = null;

        // Releasing the activity means this binding object no longer keeps it reachable.
        this.target = null;
    }
}
