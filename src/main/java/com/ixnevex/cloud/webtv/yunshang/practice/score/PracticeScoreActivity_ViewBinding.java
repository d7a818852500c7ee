/*
 * Binds the activity's back button to onViewClicked() through a debouncing click listener and
 * keeps that view so unbind can remove the listener. No fields of the activity are set; the lookup
 * throws if back_btn is missing from the layout.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeScoreActivity_ViewBinding<T extends PracticeScoreActivity> implements Unbinder {
    protected T target;

    private View view2131296431;

    @UiThread
    public PracticeScoreActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view2131296431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no arguments, so the tapped view is not passed along.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131296431.setOnClickListener(null);
        view2131296431 = null;

        this.target = null;
    }
}
