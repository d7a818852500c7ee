/*
 * Connects PracticeOrderDetailActivity's view fields and click handler to the views in a given
 * layout, and undoes that connection on unbind. The constructor looks up each view by id and fails
 * at once, naming the field, if one is missing. Clicks on back_btn and more are routed to
 * onViewClicked through debouncing listeners. The two clickable views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order.mine.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.NineGridLayout.NineLayout;

public class PracticeOrderDetailActivity_ViewBinding<T extends PracticeOrderDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296431;

  private View view2131297188;

  @UiThread
  public PracticeOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's type, so a layout whose content view is not a
    // TextView fails here rather than later in initView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.nineLayout = Utils.findRequiredViewAsType(source, R.id.nine_layout, "field 'nineLayout'", NineLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.actTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", TextView.class);
    target.actLayout = Utils.findRequiredViewAsType(source, R.id.act_layout, "field 'actLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296431 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    view2131297188 = view;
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
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.nineLayout = null;
    target.address = null;
    target.typeName = null;
    target.status = null;
    target.actTitle = null;
    target.actLayout = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // cleared activity.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
  }
}
