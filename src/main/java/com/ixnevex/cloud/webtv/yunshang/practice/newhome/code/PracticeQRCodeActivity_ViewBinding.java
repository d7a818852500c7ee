/*
 * Binds the QR code activity's four views from its layout and routes back-button taps to
 * onViewClicked(), then undoes that in unbind. Unbind may run only once: it nulls the fields,
 * removes the back button's listener and clears the target, and a second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeQRCodeActivity_ViewBinding<T extends PracticeQRCodeActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back button only so unbind can remove its listener; the button itself has no field
     * on the activity.
     */
    private View view2131296431;

    @UiThread
    public PracticeQRCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qrImg'", ImageView.class);
        target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", RoundedImageView.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view2131296431 = view;
        // The debounced listener ignores rapid repeat taps and calls the no-argument handler,
        // since only one view is clickable here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.name = null;
        target.qrImg = null;
        target.headIcon = null;
        target.loadMask = null;

        view2131296431.setOnClickListener(null);
        view2131296431 = null;

        this.target = null;
    }
}
