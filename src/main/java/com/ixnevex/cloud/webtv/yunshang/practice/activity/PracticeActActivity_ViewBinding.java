/*
 * Binds PracticeActActivity's title TextView and wires back_btn and search_btn to its
 * onViewClicked through debounced click listeners. unbind clears the field and both listeners and
 * may run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeActActivity_ViewBinding<T extends PracticeActActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which marks the binding as cleared.
     */
    protected T target;

    /**
     * These views are stored only so unbind can detach their listeners.
     */
    private View backBtnView;
    private View searchBtnView;

    @UiThread
    public PracticeActActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails at once if the layout lacks a title view, rather than leaving the field null.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // search_btn has no field; it is looked up only to attach the shared click handler.
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
        searchBtnView = view;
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
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;

        this.target = null;
    }
}
