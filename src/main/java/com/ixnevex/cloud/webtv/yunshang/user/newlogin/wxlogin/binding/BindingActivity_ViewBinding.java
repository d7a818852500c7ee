/*
 * Wires BindingActivity's layout to its fields and click handler. The constructor looks up each
 * required view in source, casts it to the field's type and assigns it to the target. It also
 * routes clicks on the code button, the bind button and the back view to target.onClick through
 * DebouncingOnClickListener. unbind reverses all of this and throws if it is called a second time.
 */
package com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin.binding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class BindingActivity_ViewBinding<T extends BindingActivity> implements Unbinder {
    /**
     * Held until unbind, where it becomes null; a null here marks the bindings as cleared.
     */
    protected T target;

    /**
     * Clickable views are kept so unbind can remove the listeners set on them.
     */
    private View view2131297125;
    private View view2131296446;
    private View view2131296479;

    @UiThread
    public BindingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the field in its message, when the id is absent
        // from source or the view has another type.
        target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", EditText.class);
        target.phononum = Utils.findRequiredViewAsType(source, R.id.phononum, "field 'phononum'", EditText.class);
        target.editcode = Utils.findRequiredViewAsType(source, R.id.editcode, "field 'editcode'", EditText.class);
        target.editinvitation = Utils.findRequiredViewAsType(source, R.id.editinvitation, "field 'editinvitation'", EditText.class);
        view2131296479 = Utils.findRequiredView(source, R.id.btncode, "field 'btncode' and method 'onClick'");
        target.btncode = Utils.castView(view2131296479, R.id.btncode, "field 'btncode'", Button.class);
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
        // activity.
        view2131296479.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view2131296446 = Utils.findRequiredView(source, R.id.binding, "field 'binding' and method 'onClick'");
        target.binding = Utils.castView(view2131296446, R.id.binding, "field 'binding'", Button.class);
        view2131296446.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back view gets only a click handler; the activity has no field for it.
        view2131297125 = Utils.findRequiredView(source, R.id.login_back, "method 'onClick'");
        view2131297125.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editname = null;
        target.phononum = null;
        target.editcode = null;
        target.editinvitation = null;
        target.btncode = null;
        target.binding = null;

        // Listeners are removed and references dropped so the views no longer point back to the
        // activity.
        view2131296479.setOnClickListener(null);
        view2131296479 = null;
        view2131296446.setOnClickListener(null);
        view2131296446 = null;
        view2131297125.setOnClickListener(null);
        view2131297125 = null;

        this.target = null;
    }
}
