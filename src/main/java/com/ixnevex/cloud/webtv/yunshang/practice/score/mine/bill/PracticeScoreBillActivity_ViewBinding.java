/*
 * Wires the bill screen's views into fields of the given PracticeScoreBillActivity. Clicks on the
 * year, month, back and outside views all go to its onViewClicked(View), which receives the
 * clicked view so it can tell them apart. The constructor runs once against the inflated layout,
 * and unbind() undoes every field and listener it set. unbind() may run only once, because the
 * first call sets target to null and a second call throws. The four View fields exist only so
 * unbind() can detach their listeners.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.bill;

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

public class PracticeScoreBillActivity_ViewBinding<T extends PracticeScoreBillActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind(); that null is how a repeated unbind() is detected.
   */
  protected T target;

  private View view2131298101;

  private View view2131297187;

  private View view2131296431;

  private View view2131297281;

  @UiThread
  public PracticeScoreBillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent from source or the view has another
    // type, so a layout missing any of these views fails here instead of leaving a null field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    // year is both a field and a click target, so it is looked up once as a plain View, cast for
    // the field, and kept in view2131298101 for unbinding.
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onViewClicked'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextView.class);
    view2131298101 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so fast taps do
    // not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onViewClicked'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleDate = Utils.findRequiredViewAsType(source, R.id.recycle_date, "field 'recycleDate'", RecyclerView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    // back_btn and outside are bound for clicks only; no field on target holds them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outside, "method 'onViewClicked'");
    view2131297281 = view;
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
    // A second unbind() ends here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;
    target.year = null;
    target.month = null;
    target.recycleDate = null;
    target.dateLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view2131298101.setOnClickListener(null);
    view2131298101 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;

    this.target = null;
  }
}
