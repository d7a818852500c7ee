/*
 * Shows the old "mine" screen and routes its entries. Login state is read from AppContext's config
 * values on every resume: a non-empty userName means logged in, and the displayed nickname falls
 * back to that user name. Clicks are dispatched by view id to router targets. The invite-code
 * button posts the trimmed text to the server and hides the invite row once the server answers
 * with code 200.
 */
package com.ixnevex.cloud.webtv.yunshang.user.old;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonString;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.view.CircleImageView;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.zhy.http.okhttp.OkHttpUtils;

import es.dmoral.toasty.Toasty;
import okhttp3.Call;

/**
 * 旧版个人中心（主页“我的” tab）：登录用户的头像、昵称，各入口按路由打开，提交好友邀请码。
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_user_center_old, container, false);
        // Runs ButterKnife binding against the freshly inflated view before it is handed back.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 登录页返回后按当前登录状态显示
        String nickName = (String) AppContext.getApp().getConValue("nickName");
        // Login is decided by userName alone, so a nickname left in the config without a user name
        // still shows the logged-out text.
        if (isLogin()) {
            // Example: with nickName empty and userName "abc", both the nickname line and the
            // account line show "abc".
            userNickname.setText(StringUtils.isNotEmpty(nickName) ? nickName : userName());
            userTip.setText("账号：" + userName());
        } else {
            userNickname.setText("点击登录");
            userTip.setText("登录后可享受更多服务");
        }
        // The avatar loads whether or not anyone is logged in. A null or unloadable headicon value
        // ends on the default head drawable, which is set as both placeholder and error image.
        Glide.with(this).load(AppContext.getApp().getConValue("headicon"))
                .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default))
                .into(headIcon);
    }

    /**
     * Dispatches clicks by view id. The profile row and the edit button share one case: logged-in
     * users go to userinfo, and everyone else goes to the login route with argument 0. The other
     * entries route without checking login.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_layout:
            case R.id.to_edit:
                if (isLogin()) {
                    RouterManager.router("userinfo", this);
                } else {
                    RouterManager.routerLogin(getContext(), 0);
                }
                break;
            case R.id.user_my_scoop:
                RouterManager.router("scoop_mine", this);
                break;
            case R.id.user_scoop_follow:
                RouterManager.router("scoop_attention", this);
                break;
            case R.id.user_my_collection:
                RouterManager.router("collect", this);
                break;
            case R.id.user_my_activity:
                RouterManager.router("activity_mine", this);
                break;
            case R.id.user_my_home:
                // Built with Router directly because this target needs the current user name as
                // the "username" extra.
                Router.build("circle_user").with("username", userName()).go(this);
                break;
            case R.id.friend_fans:
                RouterManager.router("user_list", this);
                break;
            case R.id.recommend:
                RouterManager.router("share_Home", this);
                break;
            case R.id.user_setting:
                RouterManager.router("setting", this);
                break;
            case R.id.commit_code_button:
                // The input is trimmed first, so text made only of spaces is treated as empty by
                // commitCode.
                commitCode(inviteCode.getText().toString().trim());
                break;
        }
    }

    /**
     * 提交好友的邀请码，每个用户只能填一次
     */
    private void commitCode(String code) {
        // An empty code stops here with a prompt and sends no request.
        if (StringUtils.isEmpty(code)) {
            Toasty.normal(getContext(), "请输入邀请码！").show();
            return;
        }
        // Posts a fixed siteId together with the current userName and the code as form parameters,
        // and parses the reply into JsonString.
        OkHttpUtils.post()
                .url(Url.GET_USER_INVITECODE)
                .addParams("siteId", "64")
                .addParams("username", userName())
                .addParams("inviteCode", code)
                .build()
                .execute(new GenericsCallback<JsonString>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows a generic message, and the invite row stays
                        // visible so the user can submit again.
                        Toasty.normal(getContext(), "网络异常，提交失败！").show();
                    }

                    @Override
                    public void onResponse(JsonString response, int id) {
                        // Only code 200 counts as accepted; the row is then hidden so this view
                        // offers no second submission. Any other code shows the server's own
                        // message as given.
                        if (response.getCode() == 200) {
                            Toasty.normal(getContext(), "提交成功！").show();
                            user_invite_code.setVisibility(View.GONE);
                        } else {
                            Toasty.normal(getContext(), response.getMsg()).show();
                        }
                    }
                });
    }

    /**
     * Reads the stored name on every call, so a logout done in settings, which blanks this key, is
     * seen on the next resume.
     */
    private String userName() {
        return (String) AppContext.getApp().getConValue("userName");
    }

    /**
     * The empty string written at logout counts as logged out, the same as no value.
     */
    private boolean isLogin() {
        return StringUtils.isNotEmpty(userName());
    }
}
