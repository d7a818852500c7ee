/*
 * Wires a MessageActivity's views and clicks to the activity. The constructor looks up four
 * required views in source and stores them in the activity's fields. It then attaches debounced
 * click listeners to the back and clean buttons, and both forward to the activity's onViewClicked.
 * unbind reverses all of this and may run only once after the constructor.
 */
package com.ixnevex.cloud.webtv.yunshang.user.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View backBtn;
  private View messageClean;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageRecyclerview = Utils.findRequiredViewAsType(source, R.id.message_recyclerview, "field 'messageRecyclerview'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.messageRefresh = Utils.findRequiredViewAsType(source, R.id.message_refresh, "field 'messageRefresh'", SmartRefreshLayout.class);
    View view;
    // The description string goes into the exception raised when the id is absent from source, so
    // a missing view fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_clean, "method 'onViewClicked'");
    messageClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null on its last line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageTitle = null;
    target.messageRecyclerview = null;
    target.rootLayout = null;
    target.messageRefresh = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the buttons no longer
    // reference the activity.
    backBtn.setOnClickListener(null);
    backBtn = null;
    messageClean.setOnClickListener(null);
    messageClean = null;

    this.target = null;
  }
}
