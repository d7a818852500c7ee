/*
 * Binding helper that looks up the title TextView and the Toolbar in the given source view,
 * assigns them to the target activity's fields, and clears them again on unbind.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class SubStreetMainActivity_ViewBinding<T extends SubStreetMainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SubStreetMainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout without these ids fails at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title = null;
        target.toolbar = null;

        this.target = null;
    }
}
