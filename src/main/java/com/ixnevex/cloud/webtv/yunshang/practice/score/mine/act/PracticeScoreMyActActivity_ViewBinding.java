/*
 * Ties the activity's back_btn to onViewClicked while the binding exists and detaches it on
 * unbind. The view is kept in view2131296431 so that unbind can remove its listener.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeScoreMyActActivity_ViewBinding<T extends PracticeScoreMyActActivity> implements Unbinder {
  protected T target;

  private View view2131296431;

  @UiThread
  public PracticeScoreMyActActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no back_btn; the description string only names the
    // bound method in that error. DebouncingOnClickListener filters out rapid repeated taps.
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
    // target is cleared at the end, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131296431.setOnClickListener(null);
    view2131296431 = null;

    this.target = null;
  }
}
