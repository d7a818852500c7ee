/*
 * Wires a ShareHome screen to its layout: the constructor looks up four views and stores them in
 * the target's fields. It then attaches a debounced click listener to eight buttons: back, the
 * share targets, invitation, code copy and share_facinttow. All of them forward to the target's
 * single onClick(View), which must tell them apart by the view it receives. Each button is also
 * kept in a private field so that unbind, called once after the view is finished with, can detach
 * every listener and drop every reference.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.user.share.mview.ViewPagerForNS;

public class ShareHome_ViewBinding<T extends ShareHome> implements Unbinder {
  /**
   * Screen being bound; unbind sets it to null, and that is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Back button, kept only so unbind can remove its listener; the other View fields below play the
   * same role for their own buttons.
   */
  private View view2131296430;

  private View view2131297613;

  private View view2131297629;

  private View view2131297242;

  private View view2131297626;

  private View view2131297625;

  private View view2131297615;

  private View view2131297618;

  @UiThread
  public ShareHome_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable: each button is looked up into it, saved to its own field, then
    // given a listener.
    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerForNS.class);
    target.share_code = Utils.findRequiredViewAsType(source, R.id.share_code, "field 'share_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296430 = view;
    // The debounced listener swallows a rapid repeat tap; v is the clicked button, so onClick can
    // switch on its id to know which share action was asked for.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle, "method 'onClick'");
    view2131297613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nowInvitation, "method 'onClick'");
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    view2131297626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_message, "method 'onClick'");
    view2131297625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_code_copy, "method 'onClick'");
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_facinttow, "method 'onClick'");
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated call instead of dereferencing the listener fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields lets the screen drop its view references once unbound.
    target.tablayout = null;
    target.userImg = null;
    target.viewPager = null;
    target.share_code = null;

    // Listeners are removed before the reference is dropped, because each anonymous listener
    // captures target and would otherwise keep it reachable from the view.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131297613.setOnClickListener(null);
    view2131297613 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131297625.setOnClickListener(null);
    view2131297625 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;

    // Nulling target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
