/*
 * Binds the sign-up screen's views and click handlers, and releases them again. The constructor
 * looks up each required view in the given root, stores it in the activity's fields, and sends
 * clicks from five views to the activity's single onViewClicked method. Three of those views
 * (back, commit and video-name change) are bound only for clicks and get no field on the activity.
 * unbind nulls everything and detaches the listeners, and it may run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 报名界面
 */
public class SignUpActActivity_ViewBinding<T extends SignUpActActivity> implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * This field and the next four hold the click targets, so unbind can clear their listeners.
     */
    private View view2131296303;

    private View view2131296308;

    private View view2131296430;

    private View view2131296355;

    private View view2131298005;

    /**
     * Each required lookup fails if the view is absent or has the wrong type, and the description
     * string names the field or method involved.
     */
    @UiThread
    public SignUpActActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRoomView = Utils.findRequiredViewAsType(source, R.id.room_view, "field 'mRoomView'", LinearLayout.class);
        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.act_view_loading, "field 'mLoadingLayout'", LoadingLayout.class);
        target.video_work_name = Utils.findRequiredViewAsType(source, R.id.video_work_name, "field 'video_work_name'", TextView.class);
        target.sign_act_phone_edit = Utils.findRequiredViewAsType(source, R.id.sign_act_phone_edit, "field 'sign_act_phone_edit'", EditText.class);
        // The view is fetched uncast first because it serves both as the mSignVideo field and as a
        // click target.
        view = Utils.findRequiredView(source, R.id.act_sign_video, "field 'mSignVideo' and method 'onViewClicked'");
        target.mSignVideo = Utils.castView(view, R.id.act_sign_video, "field 'mSignVideo'", ImageView.class);
        view2131296303 = view;
        // All five listeners forward to the same target.onViewClicked, which must branch on the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_video_del, "field 'mImageDel' and method 'onViewClicked'");
        target.mImageDel = Utils.castView(view, R.id.act_video_del, "field 'mImageDel'", ImageView.class);
        view2131296308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Back, commit and video-name change are bound only for clicks, so only the listener
        // reference is kept for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_commit, "method 'onViewClicked'");
        view2131296355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_name_change, "method 'onViewClicked'");
        view2131298005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRoomView = null;
        target.nestedscrollview = null;
        target.mLoadingLayout = null;
        target.video_work_name = null;
        target.sign_act_phone_edit = null;
        target.mSignVideo = null;
        target.mImageDel = null;

        // Removing the listeners drops the anonymous objects that hold the activity, and only then
        // are the references cleared.
        view2131296303.setOnClickListener(null);
        view2131296303 = null;
        view2131296308.setOnClickListener(null);
        view2131296308 = null;
        view2131296430.setOnClickListener(null);
        view2131296430 = null;
        view2131296355.setOnClickListener(null);
        view2131296355 = null;
        view2131298005.setOnClickListener(null);
        view2131298005 = null;

        // Cleared last so that later calls fail at the null check.
        this.target = null;
    }
}
