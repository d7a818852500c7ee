/*
 * Connects PracticeVolunteerActivity to its layout. The constructor looks up the required title
 * TextView and back_btn view in source, assigns title, and attaches a debouncing click listener to
 * back_btn that calls onViewClicked. unbind clears these references and the listener, and a second
 * call throws IllegalStateException.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeVolunteerActivity_ViewBinding<T extends PracticeVolunteerActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back_btn view so unbind can detach its listener.
   */
  private View view2131296431;

  @UiThread
  public PracticeVolunteerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    view2131296431.setOnClickListener(null);
    view2131296431 = null;

    this.target = null;
  }
}
