/*
 * Wires the activity's back_btn to onViewClicked through a debouncing click listener, and keeps
 * the view so that unbind can detach the listener again. unbind may run only once; a second call
 * throws because target is already cleared.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeScoreShopActivity_ViewBinding<T extends PracticeScoreShopActivity> implements Unbinder {
  protected T target;

  private View view2131296431;

  @UiThread
  public PracticeScoreShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no back_btn; the description string names the bound method in that
    // error.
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

    // Clearing the listener drops the anonymous listener's reference to target.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;

    this.target = null;
  }
}
