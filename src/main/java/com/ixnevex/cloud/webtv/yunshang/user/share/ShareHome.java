/*
 * Main invite screen: a two-tab pager holding a tutorial fragment and the invited-friends list, a
 * header with the user's avatar and invite code, and a row of share buttons. The buttons, and a
 * bottom sheet opened by "nowInvitation", pass to one UserShareUtil or route to the QR screen
 * "share_Facingtwo". The sheet is built the first time it is asked for and then reused, and
 * onDestroy releases the helper and closes the sheet if it is still showing.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.user.share.mview.ViewPagerForNS;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.HomeThemeColorUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;

import java.util.ArrayList;
import java.util.List;

@Route("share_Home")
public class ShareHome extends BaseActivity {

    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.share_code)
    TextView share_code;
    @BindView(R.id.viewPager)
    ViewPagerForNS viewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    private UserShareUtil shareUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_home);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        List<Fragment> fragments = new ArrayList<>();
        // The tab order follows this list: index 0 is the teaching fragment and index 1 is the
        // friend list.
        fragments.add(TeachFragment.newInstance(""));
        fragments.add(FriendListFragment.newInstance());
        viewPager.setAdapter(new ShareVPAdapter(getSupportFragmentManager(), fragments));
        tablayout.setViewPager(viewPager);
        tablayout.setTextSelectColor(ContextCompat.getColor(ContextUtilts.getInstance().getmContext(), R.color.global_base_0));
        tablayout.setTextUnselectColor(HomeThemeColorUtil.getTabNormalColor());
        // Only the first tab title is made bold, and only once here; nothing changes it when the
        // selected tab changes.
        tablayout.getTitleView(0).getPaint().setFakeBoldText(true);
        String headicon = (String) AppContext.getApp().getConValue("headicon");
        Glide.with(this).load(headicon)
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.comment_head_default)
                        .circleCrop()
                ).into(userImg);
        String code = (String) AppContext.getApp().getConValue("code");
        share_code.setText(code);
        // No image view is passed here, unlike the QR screen, which passes one with 200.
        shareUtil = new UserShareUtil(this, 50, null);
    }

    @OnClick({R.id.back, R.id.share_facinttow, R.id.share_circle, R.id.share_wechat,
            R.id.share_qq, R.id.share_message, R.id.share_code_copy,R.id.nowInvitation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_facinttow:
                // The route name matches the @Route value on ShareFacingtwo.
                RouterManager.router("share_Facingtwo", this);
                break;
            case R.id.share_circle:
                shareUtil.share("Circle");
                break;
            case R.id.share_wechat:
                shareUtil.share("WeiXin");
                break;
            case R.id.share_qq:
                shareUtil.share("QQ");
                break;
            case R.id.share_message:
                shareUtil.sendSMS();
                break;
            case R.id.share_code_copy:
                shareUtil.clipBoard();
                break;
            case R.id.nowInvitation:
                showBottomDialog();
                break;
        }
    }

    /**
     * Created on the first tap of "nowInvitation" and reused after that, so its views and
     * listeners are set up only once.
     */
    private BottomSheetDialog dialog;
    private void showBottomDialog() {
        if (dialog == null) {
            dialog = new BottomSheetDialog(this);
            View dialogView = LayoutInflater.from(this)
                    .inflate(R.layout.share_home_dialoglayout, null);
            // One listener serves every button in the sheet. "QZ" is only offered here, and
            // "cancle" has no case, so it only closes the sheet.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.share_facingtwo:
                            RouterManager.router("share_Facingtwo", ShareHome.this);
                            break;
                        case R.id.share_friend_cicle:
                            shareUtil.share("Circle");
                            break;
                        case R.id.share_wechat:
                            shareUtil.share("WeiXin");
                            break;
                        case R.id.share_qq:
                            shareUtil.share("QQ");
                            break;
                        case R.id.share_QZ:
                            shareUtil.share("QZ");
                            break;
                        case R.id.share_message:
                            shareUtil.sendSMS();
                            break;
                    }
                    // After any button, including cancel, the sheet is closed if it is showing.
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            };
            dialogView.findViewById(R.id.share_friend_cicle).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.share_wechat).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.share_facingtwo).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.share_message).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.share_QZ).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.share_qq).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.cancle).setOnClickListener(onClickListener);
            dialog.setContentView(dialogView);
        }
        dialog.show();

    }

    @Override
    protected void onDestroy() {
        // Same cleanup as ShareFacingtwo, plus the invitation sheet if it is still up. shareUtil is
        // set in onCreate.
        shareUtil.onDestroy();
        // A sheet still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
