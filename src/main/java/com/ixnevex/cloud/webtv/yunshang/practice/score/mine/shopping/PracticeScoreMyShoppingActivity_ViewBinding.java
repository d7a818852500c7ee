/*
 * Connects the activity's back button to onViewClicked when bound and removes the listener on
 * unbind. The debouncing listener ignores rapid repeated taps.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeScoreMyShoppingActivity_ViewBinding<T extends PracticeScoreMyShoppingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can clear the click listener on this same view.
   */
  private View view2131296431;

  @UiThread
  public PracticeScoreMyShoppingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming onViewClicked if the layout has no back_btn.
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131296431.setOnClickListener(null);
    view2131296431 = null;


    this.target = null;
  }
}
