/*
 * Attaches a debounced click listener to the teach button in a TeachFragment's view that calls the
 * fragment's onClick. The button is kept in a field so unbind can detach it; no views are assigned
 * to fields on the target.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class TeachFragment_ViewBinding<T extends TeachFragment> implements Unbinder {
  protected T target;

  private View view2131296473;

  @UiThread
  public TeachFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated view has no btn_teach, so the fragment layout must contain it.
    view = Utils.findRequiredView(source, R.id.btn_teach, "method 'onClick'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296473.setOnClickListener(null);
    view2131296473 = null;

    this.target = null;
  }
}
