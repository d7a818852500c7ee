/*
 * Finds the fragment's RecyclerView, SmartRefreshLayout and LoadingLayout in the inflated view and
 * writes them into its package-visible fields. unbind clears those fields and the target, so a
 * second unbind throws.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeScoreMyActivityFragment_ViewBinding<T extends PracticeScoreMyActivityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeScoreMyActivityFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout that lacks one of these views fails at bind time rather than later.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // After unbind these fields are null, so any fragment code that still touches them fails with
    // a NullPointerException.
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    this.target = null;
  }
}
