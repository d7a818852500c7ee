/*
 * Binds the fragment's three @BindView fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. The constructor fails if a required view is missing or
 * has the wrong type. unbind can run only once, because a second call finds target already null
 * and throws.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class SubStreetFragment_ViewBinding<T extends SubStreetFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SubStreetFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.loadMask = null;
    target.refresh = null;

    // Dropping the reference makes any later unbind call fail at once.
    this.target = null;
  }
}
