/*
 * Connects PracticeOrderActivity's fields to the layout views and routes clicks on six views to
 * its onViewClicked. The constructor looks up each view by id, casts it into the matching target
 * field and attaches a debouncing click listener. Every view that gets a listener is also kept in
 * a field of this class, because unbind needs those views to detach the listeners after clearing
 * the target's fields. unbind may run only once; a second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.ninephotolayout.BGASortableNinePhotoLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * T is the activity, or a subclass of it, whose package-visible fields receive the views.
 */
public class PracticeOrderActivity_ViewBinding<T extends PracticeOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Each field holds one clickable view so unbind can remove its listener. For upload_btn and
   * cancel_btn this is the only reference, because the activity has no field for them.
   */
  private View view2131297963;

  private View view2131296431;

  private View view2131297953;

  private View view2131297147;

  private View view2131296413;

  private View view2131296526;

  @UiThread
  public PracticeOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    view2131297953 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.matter, "field 'matter' and method 'onViewClicked'");
    target.matter = Utils.castView(view, R.id.matter, "field 'matter'", TextView.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need no click handling and are only looked up and cast into the target's fields.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.NinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.NinePhotoLayout, "field 'NinePhotoLayout'", BGASortableNinePhotoLayout.class);
    // upload_btn and cancel_btn are bound only for their clicks, so no target field is set.
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'onViewClicked'");
    view2131297963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    view2131296526 = view;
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
    // A null target means unbind already ran, so a second call fails instead of dereferencing the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.type = null;
    target.matter = null;
    target.area = null;
    target.address = null;
    target.content = null;
    target.name = null;
    target.loadMask = null;
    target.backBtn = null;
    target.NinePhotoLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131297953.setOnClickListener(null);
    view2131297953 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;

    // Clearing the target last arms the already-cleared check for any later call.
    this.target = null;
  }
}
