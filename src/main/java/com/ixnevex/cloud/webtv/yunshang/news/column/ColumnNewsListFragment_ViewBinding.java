/*
 * Looks up the fragment's RecyclerView and LoadingLayout by id in the given root view and assigns
 * them to its fields, failing if either id is missing; unbind clears both fields and drops the
 * target.
 */
package com.ixnevex.cloud.webtv.yunshang.news.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class ColumnNewsListFragment_ViewBinding<T extends ColumnNewsListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ColumnNewsListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.loadMask = null;

    this.target = null;
  }
}
