/*
 * Connects SubStreetMainFragment's views. The constructor finds the tab layout, pager and loading
 * mask in the inflated view by id and stores them in the fragment's fields, failing if one is
 * missing or of the wrong type. It also attaches a debounced click listener on the search text
 * that calls onViewClicked. unbind reverses all of this and may run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalTabLayout;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalViewPager;
import com.weavey.loading.lib.LoadingLayout;

public class SubStreetMainFragment_ViewBinding<T extends SubStreetMainFragment> implements Unbinder {
  protected T target;

  /**
   * The search text view is kept so unbind can detach its click listener.
   */
  private View view2131297580;

  @UiThread
  public SubStreetMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", VerticalTabLayout.class);
    target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.verticalviewpager, "field 'verticalViewPager'", VerticalViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view2131297580 = Utils.findRequiredView(source, R.id.search_txt, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps, so one tap opens the search screen once.
    view2131297580.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.verticalViewPager = null;
    target.loadMask = null;

    view2131297580.setOnClickListener(null);
    view2131297580 = null;

    this.target = null;
  }
}
