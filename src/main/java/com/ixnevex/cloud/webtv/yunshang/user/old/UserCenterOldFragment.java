package com.ixnevex.cloud.webtv.yunshang.user.old;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.view.CircleImageView;
import com.qinanyu.bannerview.view.SimpleBannerView;

/**
 * 旧版个人中心 fragment：占位，字段与点击方法对应 UserCenterOldFragment_ViewBinding，待本页的任务实现。
 */
public class UserCenterOldFragment extends BaseFragment {
    CircleImageView headIcon;
    TextView userNickname;
    TextView userTip;
    RelativeLayout userLayout;
    RelativeLayout userMyScoop;
    RelativeLayout userScoopFollow;
    RelativeLayout userMyCollection;
    RelativeLayout userMyActivity;
    RelativeLayout userSetting;
    RelativeLayout recommend;
    EditText inviteCode;
    TextView commitCodeButton;
    ScrollView scrollview;
    TextView userMyScoopTxt;
    TextView userMyFollowTxt;
    RelativeLayout userMyHome;
    RelativeLayout friend_fans;
    TextView checkoutNew;
    LinearLayout user_invite_code;
    View fengexian;
    SimpleBannerView mAdvBanner;
    LinearLayout advLayout;
    LinearLayout heshan_layout;

    public void onClick(View view) {
    }
}
