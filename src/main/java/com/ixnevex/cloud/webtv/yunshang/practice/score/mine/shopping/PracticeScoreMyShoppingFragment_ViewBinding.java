/*
 * Finds the fragment's list, refresh layout and loading mask in the inflated view and assigns them
 * to its fields; unbind sets those fields back to null. A missing view id fails at bind time with
 * an exception naming the field.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeScoreMyShoppingFragment_ViewBinding<T extends PracticeScoreMyShoppingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeScoreMyShoppingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup also checks the view's type against the field's class, so a layout whose id
    // points to another widget type fails here.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    this.target = null;
  }
}
