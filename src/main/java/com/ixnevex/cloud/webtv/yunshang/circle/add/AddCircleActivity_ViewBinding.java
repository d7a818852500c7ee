/*
 * Binds the AddCircleActivity's views from a root view into its fields and connects six clickable
 * views to its single onViewClicked handler. Each click listener is a debouncing listener. The
 * constructor must run on the UI thread after the layout exists, because every lookup is required
 * and fails when an id is absent. unbind reverses the work: it clears the target's fields,
 * detaches the listeners and drops the target, and it may be called only once.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddCircleActivity_ViewBinding<T extends AddCircleActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; unbind uses the null to detect a second call.
     */
    protected T target;

    /**
     * Each clickable view is held here only so that unbind can remove its listener.
     */
    private View view2131296351;
    private View view2131297999;
    private View view2131296361;
    private View view2131298003;
    private View view2131296347;
    private View view2131296352;

    @UiThread
    public AddCircleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description when the id is missing or the view
        // has another type, so the layout and the target's fields must agree.
        target.mAddCircleContent = Utils.findRequiredViewAsType(source, R.id.add_circle_content, "field 'mAddCircleContent'", EditText.class);
        target.mAddCircleImage = Utils.findRequiredViewAsType(source, R.id.add_circle_image, "field 'mAddCircleImage'", RecyclerView.class);
        // The location view is both a field and a click source, so it is found once and then cast,
        // and the listener goes on that same instance.
        view = Utils.findRequiredView(source, R.id.add_circle_location, "field 'mAddCircleLocation' and method 'onViewClicked'");
        target.mAddCircleLocation = Utils.castView(view, R.id.add_circle_location, "field 'mAddCircleLocation'", TextView.class);
        view2131296351 = view;
        // Debouncing drops a rapid repeat click, so a double tap reaches onViewClicked once. Every
        // listener passes the clicked view, so the handler can tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCircleTags = Utils.findRequiredViewAsType(source, R.id.add_circle_tags, "field 'mCircleTags'", TagFlowLayout.class);
        target.mAddVideoLayout = Utils.findRequiredViewAsType(source, R.id.add_video_layout, "field 'mAddVideoLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.video_cover_layout, "field 'mVideoYu' and method 'onViewClicked'");
        target.mVideoYu = Utils.castView(view, R.id.video_cover_layout, "field 'mVideoYu'", FrameLayout.class);
        view2131297999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVideoCover = Utils.findRequiredViewAsType(source, R.id.video_cover_img, "field 'mVideoCover'", ImageView.class);
        target.taglistLayout = Utils.findRequiredViewAsType(source, R.id.taglist_layout, "field 'taglistLayout'", LinearLayout.class);
        target.contentNum = Utils.findRequiredViewAsType(source, R.id.add_circle_content_num, "field 'contentNum'", TextView.class);
        // From here on the views only take clicks: they fill no field of the target and are kept
        // only in this binding's view fields for unbinding.
        view = Utils.findRequiredView(source, R.id.add_video_img, "method 'onViewClicked'");
        view2131296361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_image_delete, "method 'onViewClicked'");
        view2131298003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_circle_cancel, "method 'onViewClicked'");
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Submit goes through the same handler as cancel and the others; that handler decides what
        // happens for each id.
        view = Utils.findRequiredView(source, R.id.add_circle_submit, "method 'onViewClicked'");
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAddCircleContent = null;
        target.mAddCircleImage = null;
        target.mAddCircleLocation = null;
        target.mCircleTags = null;
        target.mAddVideoLayout = null;
        target.mVideoYu = null;
        target.mVideoCover = null;
        target.taglistLayout = null;
        target.contentNum = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the released activity.
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131297999.setOnClickListener(null);
        view2131297999 = null;
        view2131296361.setOnClickListener(null);
        view2131296361 = null;
        view2131298003.setOnClickListener(null);
        view2131298003 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;

        this.target = null;
    }
}
