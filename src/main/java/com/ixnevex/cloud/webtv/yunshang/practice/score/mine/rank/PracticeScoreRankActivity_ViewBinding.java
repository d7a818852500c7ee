/*
 * Binds the rank screen's header views, tab strip, pager and loading mask into the given
 * PracticeScoreRankActivity's fields. It also routes back_btn clicks to the no-argument
 * onViewClicked. Each lookup throws if its view is absent or of the wrong type. unbind() clears
 * those fields and the back button's listener, and throws on a second call because it leaves
 * target null.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeScoreRankActivity_ViewBinding<T extends PracticeScoreRankActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the back button's listener.
   */
  private View view2131296431;

  @UiThread
  public PracticeScoreRankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rankNum = Utils.findRequiredViewAsType(source, R.id.rank_num, "field 'rankNum'", TextView.class);
    target.orgRank = Utils.findRequiredViewAsType(source, R.id.org_rank, "field 'orgRank'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's onViewClicked takes no
        // arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.name = null;
    target.rankNum = null;
    target.orgRank = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.loadMask = null;

    // Detaching the listener before dropping the reference keeps that listener, which captures
    // target, from outliving the binding.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;

    this.target = null;
  }
}
