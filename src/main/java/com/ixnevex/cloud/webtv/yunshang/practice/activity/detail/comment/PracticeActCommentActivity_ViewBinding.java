/*
 * Connects the comment screen's fields and click handler to the views of the inflated layout, and
 * undoes that link on unbind. The constructor looks up each required view by id and fails if one
 * is missing or of the wrong type. It also attaches a debounced click listener to the submit
 * button that calls onViewClicked. unbind clears every field and the listener, and it may run only
 * once.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeActCommentActivity_ViewBinding<T extends PracticeActCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View view2131296658;

  @UiThread
  public PracticeActCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    view2131296658 = view;
    // A second tap arriving in quick succession is ignored by the debouncing listener, so one
    // quick double tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the binding from keeping the activity's views reachable after
    // unbind.
    target.toolbar = null;
    target.commitBtn = null;
    target.commentContent = null;
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    view2131296658.setOnClickListener(null);
    view2131296658 = null;

    this.target = null;
  }
}
