/*
 * Connects the activity's annotated fields and click handler to views under a layout root, and
 * disconnects them again. The constructor looks up each view by id and fails when a required view
 * is missing or has the wrong type. It assigns each view to the target and, on the four clickable
 * views, installs a debouncing listener that forwards to onViewClicked. Those four views are kept
 * in fields so that unbind can remove their listeners.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Holds the target until unbind, so listener callbacks and cleanup reach the same activity.
 */
public class PracticeTeamDetailActivity_ViewBinding<T extends PracticeTeamDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views in binding order: the volunteer list card, the more
   * icon, the error back button and the become button.
   */
  private View view2131298032;

  private View view2131297188;

  private View view2131296465;

  private View view2131296443;

  @UiThread
  public PracticeTeamDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the given type; the description string
    // names the field in the exception thrown when the view is absent or has another type.
    target.volNum = Utils.findRequiredViewAsType(source, R.id.vol_num, "field 'volNum'", TextView.class);
    target.actTimes = Utils.findRequiredViewAsType(source, R.id.act_times, "field 'actTimes'", TextView.class);
    target.actDuration = Utils.findRequiredViewAsType(source, R.id.act_duration, "field 'actDuration'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.introductionLayout = Utils.findRequiredViewAsType(source, R.id.introduction_layout, "field 'introductionLayout'", CardView.class);
    target.volunteerList = Utils.findRequiredViewAsType(source, R.id.volunteer_list, "field 'volunteerList'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, remembered
    // for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.volunteer_list_layout, "field 'volunteerListLayout' and method 'onViewClicked'");
    target.volunteerListLayout = Utils.castView(view, R.id.volunteer_list_layout, "field 'volunteerListLayout'", CardView.class);
    view2131298032 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, then passes the view on so onViewClicked can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_error_back, "field 'btnErrorBack' and method 'onViewClicked'");
    target.btnErrorBack = Utils.castView(view, R.id.btn_error_back, "field 'btnErrorBack'", ImageView.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The become button has only a click binding and no field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.become_btn, "method 'onViewClicked'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field and removes the four listeners so the views no longer call into the
   * activity; a second call finds the target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.volNum = null;
    target.actTimes = null;
    target.actDuration = null;
    target.score = null;
    target.summary = null;
    target.introductionLayout = null;
    target.volunteerList = null;
    target.volunteerListLayout = null;
    target.more = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.loadMask = null;
    target.btnErrorBack = null;
    target.bottomLayout = null;
    target.name = null;
    target.mTitle = null;

    view2131298032.setOnClickListener(null);
    view2131298032 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;

    // Clearing the target last is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
