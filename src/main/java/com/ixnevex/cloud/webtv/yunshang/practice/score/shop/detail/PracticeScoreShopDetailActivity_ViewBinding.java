/*
 * Binds the detail activity's views and clicks from an inflated layout into the activity's fields.
 * The constructor looks up every required view by id, assigns it to the matching target field, and
 * hooks the exchange and back buttons to the activity's onViewClicked. unbind reverses this: it
 * nulls each field, removes both click listeners and drops the target, so a second unbind throws.
 * The two button views are kept in fields only so unbind can reach them.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.shop.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.ResizableImageView;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeScoreShopDetailActivity_ViewBinding<T extends PracticeScoreShopDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  protected T target;

  /**
   * Held so unbind can remove the listener from the exchange button.
   */
  private View exchangeBtnView;

  /**
   * Held so unbind can remove the listener from the back button, which has no field of its own in
   * the activity.
   */
  private View backBtnView;

  @UiThread
  public PracticeScoreShopDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // ButterKnife's lookup throws if the id is missing from the layout or the view has a different
    // type; the description string is used in that error message.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ResizableImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.exchangeNum = Utils.findRequiredViewAsType(source, R.id.exchange_num, "field 'exchangeNum'", TextView.class);
    target.stockNum = Utils.findRequiredViewAsType(source, R.id.stock_num, "field 'stockNum'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    View view;
    // The exchange button is found once and used both as a field, after a typed cast, and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    exchangeBtnView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled;
    // both buttons forward to onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    // The back button is bound for its click only, so no field is set.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.score = null;
    target.exchangeNum = null;
    target.stockNum = null;
    target.name = null;
    target.address = null;
    target.phone = null;
    target.recycleView = null;
    target.detailLayout = null;
    target.loadMask = null;
    target.exchangeBtn = null;
    target.summary = null;

    // Removing the listeners keeps the button views from still referring to the activity after
    // unbind.
    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
