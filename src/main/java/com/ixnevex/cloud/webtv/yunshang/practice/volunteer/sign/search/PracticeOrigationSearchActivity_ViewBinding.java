/*
 * ButterKnife binding for the search activity. It looks up the recycler and the search field, then
 * gives the back, commit and search buttons debounced click listeners that all call onViewClicked.
 * unbind reverses this, clearing the fields and listeners so nothing keeps the activity alive.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PracticeOrigationSearchActivity_ViewBinding<T extends PracticeOrigationSearchActivity> implements Unbinder {
  protected T target;

  private View backBtnView;

  private View commitView;

  private View searchBtnView;

  @UiThread
  public PracticeOrigationSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong type. The quoted string names
    // the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field \'recycleView\'", RecyclerView.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field \'searchTxt\'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method \'onViewClicked\'");
    backBtnView = view;
    // The debouncing listener ignores clicks that arrive right after another one, so fast taps
    // cannot, for example, commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method \'onViewClicked\'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method \'onViewClicked\'");
    searchBtnView = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.searchTxt = null;

    // Listeners are removed so the views no longer refer to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;

    this.target = null;
  }
}
