/*
 * Binds the detail screen's views and click handlers onto a PracticeActDetailActivity, and later
 * clears them. The constructor looks up each view in the given root and assigns it to the
 * activity's field with a type check. For clickable views it also keeps the view in a private
 * field and attaches a debouncing listener that forwards to the activity's onViewClicked. unbind
 * reverses all of this by nulling the activity's fields, removing every listener and dropping the
 * target. Because the target is dropped, unbind can succeed only once per binding.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeActDetailActivity_ViewBinding<T extends PracticeActDetailActivity> implements Unbinder {
  /**
   * This is null after unbind, and that is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each view that gets a listener is also kept in one of these fields, so unbind can detach it.
   * This includes back, share, comment and cover layout, which have no field on the activity.
   */
  private View view2131296295;

  private View view2131297664;

  private View view2131297696;

  private View view2131297966;

  private View view2131296431;

  private View view2131297612;

  private View view2131296642;

  private View view2131296705;

  @UiThread
  public PracticeActDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class. The string argument names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.parameter = Utils.findRequiredViewAsType(source, R.id.parameter, "field 'parameter'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webView'", WebView.class);
    target.actAddress = Utils.findRequiredViewAsType(source, R.id.act_address, "field 'actAddress'", TextView.class);
    target.actLove = Utils.findRequiredViewAsType(source, R.id.act_love, "field 'actLove'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.joinNum = Utils.findRequiredViewAsType(source, R.id.join_num, "field 'joinNum'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    // A view that is both a field and a click target is looked up only once. It is then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.act_like_btn, "field 'actLikeBtn' and method 'onViewClicked'");
    target.actLikeBtn = Utils.castView(view, R.id.act_like_btn, "field 'actLikeBtn'", Button.class);
    view2131296295 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_public, "field 'signPublic' and method 'onViewClicked'");
    target.signPublic = Utils.castView(view, R.id.sign_public, "field 'signPublic'", TextView.class);
    view2131297664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_volunteer, "field 'signVolunteer' and method 'onViewClicked'");
    target.signVolunteer = Utils.castView(view, R.id.sign_volunteer, "field 'signVolunteer'", TextView.class);
    view2131297696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings like this one get no listener and no tracking field, so unbind only
    // nulls them on the activity.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", CardView.class);
    target.signOffLayout = Utils.findRequiredViewAsType(source, R.id.sign_off_layout, "field 'signOffLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_picture, "field 'uploadPicture' and method 'onViewClicked'");
    target.uploadPicture = Utils.castView(view, R.id.upload_picture, "field 'uploadPicture'", TextView.class);
    view2131297966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.liveCover = Utils.findRequiredViewAsType(source, R.id.live_cover, "field 'liveCover'", RoundedImageView.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'liveLayout'", CardView.class);
    // The back button has no field on the activity. It is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onViewClicked'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A click on the cover layout runs both overloads in order: onViewClicked(v) first, then the
    // no-argument onViewClicked().
    view = Utils.findRequiredView(source, R.id.cover_layout, "method 'onViewClicked' and method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check rejects a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are nulled so it no longer holds the views after unbinding.
    target.title = null;
    target.cover = null;
    target.subTitle = null;
    target.parameter = null;
    target.webView = null;
    target.actAddress = null;
    target.actLove = null;
    target.endTime = null;
    target.serviceTime = null;
    target.joinNum = null;
    target.tag = null;
    target.actLikeBtn = null;
    target.signPublic = null;
    target.signVolunteer = null;
    target.loadMask = null;
    target.contentLayout = null;
    target.signOffLayout = null;
    target.uploadPicture = null;
    target.liveCover = null;
    target.liveLayout = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep a
    // listener that still holds the target.
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
    view2131297966.setOnClickListener(null);
    view2131297966 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
