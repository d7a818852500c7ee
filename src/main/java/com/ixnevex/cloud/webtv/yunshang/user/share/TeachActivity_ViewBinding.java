/*
 * Binds a TeachActivity's web view and loading layout into its fields and sends taps on the back
 * button, through a debounced listener, to the target's no-argument onClick; unbind reverses this
 * once and throws if called again.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class TeachActivity_ViewBinding<T extends TeachActivity> implements Unbinder {
  protected T target;

  private View view2131296430;

  @UiThread
  public TeachActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.load_mask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'load_mask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // With no view argument, onClick cannot tell which view was tapped, so the back button is
        // the only view routed to it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;
    target.load_mask = null;

    // Detaching the listener drops the reference to target that the anonymous listener captured.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;

    this.target = null;
  }
}
