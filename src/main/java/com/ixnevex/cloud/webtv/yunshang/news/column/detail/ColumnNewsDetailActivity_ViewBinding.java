/*
 * Connects ColumnNewsDetailActivity to its layout. The constructor looks up the four required
 * views in source, assigns them to the activity's fields, and sends back-button clicks to
 * onViewClicked through a debouncing listener. unbind reverses all of this and may run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.news.column.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class ColumnNewsDetailActivity_ViewBinding<T extends ColumnNewsDetailActivity> implements Unbinder {
  protected T target;

  private View backBtn;

  @UiThread
  public ColumnNewsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup fails with the quoted field name if the id is missing or the view has a
    // different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    backBtn = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    // The debouncing listener ignores repeated taps that arrive close together, so finish is not
    // called twice in a row.
    backBtn.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    // Removing the listener drops its reference to the activity before the view field is cleared.
    backBtn.setOnClickListener(null);
    backBtn = null;

    this.target = null;
  }
}
