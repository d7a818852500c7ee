/*
 * Binds the views of UserCenterOldFragment's layout into the fragment's fields and wires eleven
 * clickable views to the fragment's single onClick(View) handler. The constructor looks up every
 * view in the source layout, casting each one that has a typed field, and keeps each clickable
 * view in a private field so unbind can later detach its listener. unbind reverses the
 * constructor: it nulls the fragment's view fields, clears each stored listener and drops the
 * target, after which a second call fails.
 */
package com.ixnevex.cloud.webtv.yunshang.user.old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qinanyu.bannerview.view.SimpleBannerView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.CircleImageView;

/**
 * T lets the same binder serve UserCenterOldFragment and its subclasses, since it only touches the
 * fields and the onClick method reachable through that type.
 */
public class UserCenterOldFragment_ViewBinding<T extends UserCenterOldFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null here to detect a repeated call.
   */
  protected T target;

  /**
   * Each ClickView field holds a view that was given a click listener, so unbind can remove that
   * listener without looking the view up again.
   */
  private View userLayoutClickView;

  private View userMyScoopClickView;

  private View userScoopFollowClickView;

  private View userMyCollectionClickView;

  private View userMyActivityClickView;

  private View userSettingClickView;

  private View recommendClickView;

  private View commitCodeButtonClickView;

  private View userMyHomeClickView;

  private View friendFansClickView;

  private View toEditClickView;

  /**
   * Must run on the UI thread with source being the inflated layout root; findRequiredView and
   * castView throw if an id is absent or the view is not of the expected class, so a layout change
   * that drops or retypes one of these ids fails here rather than later.
   */
  @UiThread
  public UserCenterOldFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userTip = Utils.findRequiredViewAsType(source, R.id.user_tip, "field 'userTip'", TextView.class);
    // Clickable views are found once as a plain View so the same object can be cast into the
    // field, stored for unbind and given a listener; the description string names both the field
    // and the method so a lookup failure message points at both.
    view = Utils.findRequiredView(source, R.id.user_layout, "field 'userLayout' and method 'onClick'");
    target.userLayout = Utils.castView(view, R.id.user_layout, "field 'userLayout'", RelativeLayout.class);
    userLayoutClickView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a fast
    // double tap reaches onClick once; every listener passes the clicked view, so onClick must
    // tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_scoop, "field 'userMyScoop' and method 'onClick'");
    target.userMyScoop = Utils.castView(view, R.id.user_my_scoop, "field 'userMyScoop'", RelativeLayout.class);
    userMyScoopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_scoop_follow, "field 'userScoopFollow' and method 'onClick'");
    target.userScoopFollow = Utils.castView(view, R.id.user_scoop_follow, "field 'userScoopFollow'", RelativeLayout.class);
    userScoopFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_collection, "field 'userMyCollection' and method 'onClick'");
    target.userMyCollection = Utils.castView(view, R.id.user_my_collection, "field 'userMyCollection'", RelativeLayout.class);
    userMyCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_activity, "field 'userMyActivity' and method 'onClick'");
    target.userMyActivity = Utils.castView(view, R.id.user_my_activity, "field 'userMyActivity'", RelativeLayout.class);
    userMyActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_setting, "field 'userSetting' and method 'onClick'");
    target.userSetting = Utils.castView(view, R.id.user_setting, "field 'userSetting'", RelativeLayout.class);
    userSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend, "field 'recommend' and method 'onClick'");
    target.recommend = Utils.castView(view, R.id.recommend, "field 'recommend'", RelativeLayout.class);
    recommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_code_button, "field 'commitCodeButton' and method 'onClick'");
    target.commitCodeButton = Utils.castView(view, R.id.commit_code_button, "field 'commitCodeButton'", TextView.class);
    commitCodeButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.userMyScoopTxt = Utils.findRequiredViewAsType(source, R.id.user_my_scoop_txt, "field 'userMyScoopTxt'", TextView.class);
    target.userMyFollowTxt = Utils.findRequiredViewAsType(source, R.id.user_my_follow_txt, "field 'userMyFollowTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_my_home, "field 'userMyHome' and method 'onClick'");
    target.userMyHome = Utils.castView(view, R.id.user_my_home, "field 'userMyHome'", RelativeLayout.class);
    userMyHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_fans, "field 'friend_fans' and method 'onClick'");
    target.friend_fans = Utils.castView(view, R.id.friend_fans, "field 'friend_fans'", RelativeLayout.class);
    friendFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkoutNew = Utils.findRequiredViewAsType(source, R.id.checkoutNew, "field 'checkoutNew'", TextView.class);
    target.user_invite_code = Utils.findRequiredViewAsType(source, R.id.user_invite_code, "field 'user_invite_code'", LinearLayout.class);
    // fengexian is kept as a plain View with no cast, so any view class under this id is accepted.
    target.fengexian = Utils.findRequiredView(source, R.id.fengexian, "field 'fengexian'");
    target.mAdvBanner = Utils.findRequiredViewAsType(source, R.id.adv_banner, "field 'mAdvBanner'", SimpleBannerView.class);
    target.advLayout = Utils.findRequiredViewAsType(source, R.id.adv_layout, "field 'advLayout'", LinearLayout.class);
    target.heshan_layout = Utils.findRequiredViewAsType(source, R.id.heshan_number_layout, "field 'heshan_layout'", LinearLayout.class);
    // to_edit has no field on the fragment; it is bound only for its click, so the stored view is
    // the only reference to it here.
    view = Utils.findRequiredView(source, R.id.to_edit, "method 'onClick'");
    toEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set; calling it twice throws IllegalStateException because
   * target is already null. Subclasses overriding it must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the fragment drop its references to the view tree while the
    // fragment object itself lives on.
    target.headIcon = null;
    target.userNickname = null;
    target.userTip = null;
    target.userLayout = null;
    target.userMyScoop = null;
    target.userScoopFollow = null;
    target.userMyCollection = null;
    target.userMyActivity = null;
    target.userSetting = null;
    target.recommend = null;
    target.inviteCode = null;
    target.commitCodeButton = null;
    target.scrollview = null;
    target.userMyScoopTxt = null;
    target.userMyFollowTxt = null;
    target.userMyHome = null;
    target.friend_fans = null;
    target.checkoutNew = null;
    target.user_invite_code = null;
    target.fengexian = null;
    target.mAdvBanner = null;
    target.advLayout = null;
    target.heshan_layout = null;

    // Listeners are removed before the stored references are dropped; each anonymous listener
    // captures target, so a view left with its listener would keep the fragment reachable from the
    // view tree.
    userLayoutClickView.setOnClickListener(null);
    userLayoutClickView = null;
    userMyScoopClickView.setOnClickListener(null);
    userMyScoopClickView = null;
    userScoopFollowClickView.setOnClickListener(null);
    userScoopFollowClickView = null;
    userMyCollectionClickView.setOnClickListener(null);
    userMyCollectionClickView = null;
    userMyActivityClickView.setOnClickListener(null);
    userMyActivityClickView = null;
    userSettingClickView.setOnClickListener(null);
    userSettingClickView = null;
    recommendClickView.setOnClickListener(null);
    recommendClickView = null;
    commitCodeButtonClickView.setOnClickListener(null);
    commitCodeButtonClickView = null;
    userMyHomeClickView.setOnClickListener(null);
    userMyHomeClickView = null;
    friendFansClickView.setOnClickListener(null);
    friendFansClickView = null;
    toEditClickView.setOnClickListener(null);
    toEditClickView = null;

    // Set last so that any later unbind hits the null check at the top.
    this.target = null;
  }
}
