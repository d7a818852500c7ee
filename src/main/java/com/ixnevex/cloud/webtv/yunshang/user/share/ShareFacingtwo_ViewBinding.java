/*
 * Connects ShareFacingtwo's views and clicks to its layout. The constructor finds each required
 * view in the source view, stores it in the target's fields, and gives the six clickable views
 * debouncing listeners that all call target.onClick. unbind reverses this, clearing the fields and
 * listeners. It may run only once, since a second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class ShareFacingtwo_ViewBinding<T extends ShareFacingtwo> implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept in its own field so unbind can remove the listener it was given.
   */
  private View view2131296430;

  private View view2131297613;

  private View view2131297629;

  private View view2131297626;

  private View view2131297625;

  private View view2131297615;

  @UiThread
  public ShareFacingtwo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has another type, so the layout must contain every bound id.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.describe2 = Utils.findRequiredViewAsType(source, R.id.describe2, "field 'describe2'", TextView.class);
    target.qrimg = Utils.findRequiredViewAsType(source, R.id.qrimg, "field 'qrimg'", ImageView.class);
    target.share_code = Utils.findRequiredViewAsType(source, R.id.share_code, "field 'share_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296430 = view;
    // The debouncing listener ignores quick repeated clicks, so a double tap does not start two
    // shares or two finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle, "method 'onClick'");
    view2131297613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    view2131297626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_message, "method 'onClick'");
    view2131297625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_code_copy, "method 'onClick'");
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called on the UI thread, and only once, since a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImg = null;
    target.username = null;
    target.describe2 = null;
    target.qrimg = null;
    target.share_code = null;

    // Removing the listeners breaks the views' reference to the activity through the anonymous
    // classes.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131297613.setOnClickListener(null);
    view2131297613 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131297625.setOnClickListener(null);
    view2131297625 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;

    this.target = null;
  }
}
