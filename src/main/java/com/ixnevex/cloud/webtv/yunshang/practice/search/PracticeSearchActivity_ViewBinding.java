/*
 * Connects PracticeSearchActivity's annotated fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each required view in source, casts it and assigns it to the
 * target. The three clickable views get listeners that forward to onViewClicked. Those views are
 * kept in fields so that unbind can detach the listeners, null the target's fields and drop the
 * target; a second unbind throws.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PracticeSearchActivity_ViewBinding<T extends PracticeSearchActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296659;

  private View view2131297568;

  private View view2131296919;

  @UiThread
  public PracticeSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.commit_cancel_btn, "field 'commitCancelBtn' and method 'onViewClicked'");
    target.commitCancelBtn = Utils.castView(view, R.id.commit_cancel_btn, "field 'commitCancelBtn'", TextView.class);
    view2131296659 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap cannot start two
    // searches or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchKeywords = Utils.findRequiredViewAsType(source, R.id.search_keywords, "field 'searchKeywords'", EditText.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.search_delete, "method 'onViewClicked'");
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_delete, "method 'onViewClicked'");
    view2131296919 = view;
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
    // The target being null means unbind already ran, so a second call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commitCancelBtn = null;
    target.searchKeywords = null;
    target.flowlayout = null;
    target.historyLayout = null;
    target.recycleView = null;
    target.loadMask = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;

    this.target = null;
  }
}
