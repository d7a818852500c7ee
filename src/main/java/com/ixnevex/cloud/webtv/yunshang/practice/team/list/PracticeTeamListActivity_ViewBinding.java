/*
 * Binds PracticeTeamListActivity's annotated fields to views found under the given root and wires
 * the back and sign-up buttons to onViewClicked. The constructor looks up each required view by
 * id, failing if one is missing or has the wrong type. It keeps the two clicked views so unbind
 * can detach their listeners. unbind nulls the activity's view fields and may run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.list;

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
import com.weavey.loading.lib.LoadingLayout;

public class PracticeTeamListActivity_ViewBinding<T extends PracticeTeamListActivity> implements Unbinder {
  protected T target;

  private View view2131296431;

  private View view2131296443;

  @UiThread
  public PracticeTeamListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296431 = view;
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.become_btn, "method 'onViewClicked'");
    view2131296443 = view;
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
    // A second unbind fails here because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.bottomLayout = null;
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;

    this.target = null;
  }
}
