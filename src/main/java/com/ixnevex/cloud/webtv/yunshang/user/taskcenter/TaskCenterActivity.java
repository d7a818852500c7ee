/*
 * Task-center screen reached through the task_center route: it shows a seven-day sign-in strip,
 * per-task coin rewards and a sign-in button whose label decides what a tap does. onCreate binds
 * the views, creates the presenter and calls init, which fills placeholder data and asks the
 * presenter for the user's task info. The presenter answers through getSuccess, getError or
 * getNetError. A successful sign-in reloads the info and shows a reward dialog, and a login event
 * on the bus also triggers a reload. The bus registration made in init is released in onDestroy.
 */
package com.ixnevex.cloud.webtv.yunshang.user.taskcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.style.TextAppearanceSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.SignBean;
import com.ixnevex.cloud.webtv.yunshang.entity.TaskCenterBean;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.SpanUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.action.ActionLogUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.OtherDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("task_center")
public class TaskCenterActivity extends BaseActivity implements TaskCenterContract.TaskCenterView {

    @BindView(R.id.taskcenter_toolbar)
    Toolbar taskcenterToolbar;
    @BindView(R.id.taskcenter_continuous_day)
    TextView taskcenterContinuousDay;
    @BindView(R.id.taskcenter_sign_reward)
    TextView taskcenterSignReward;
    @BindView(R.id.taskcenter_read_reward)
    TextView taskcenterReadReward;
    @BindView(R.id.taskcenter_read_tip_message)
    TextView taskcenterReadTipMessage;
    @BindView(R.id.taskcenter_comment_reward)
    TextView taskcenterCommentReward;
    @BindView(R.id.taskcenter_comment_tip_message)
    TextView taskcenterCommentTipMessage;
    @BindView(R.id.taskcenter_live_reward)
    TextView taskcenterLiveReward;
    @BindView(R.id.taskcenter_live_tip_message)
    TextView taskcenterLiveTipMessage;
    @BindView(R.id.taskcenter_share_reward)
    TextView taskcenterShareReward;
    @BindView(R.id.taskcenter_share_tip_message)
    TextView taskcenterShareTipMessage;
    @BindView(R.id.taskcenter_circle_reward)
    TextView taskcenterCircleReward;
    @BindView(R.id.taskcenter_circle_tip_message)
    TextView taskcenterCircleTipMessage;
    @BindView(R.id.taskcenter_tip_rule)
    TextView taskcenterTipRule;
    @BindView(R.id.taskcenter_divider_line)
    View taskcenterDividerLine;
    @BindView(R.id.taskcenter_signed_recyclerview)
    RecyclerView taskcenterSignedRecyclerview;
    @BindView(R.id.taskcenter_signed_btn)
    Button taskcenterSignedBtn;
    @BindView(R.id.taskcenter_tip_title)
    TextView taskcenterTipTitle;
    @BindView(R.id.taskcenter_divider_line2)
    View taskcenterDividerLine2;
    @BindView(R.id.taskcenter_title)
    TextView taskcenterTitle;
    @BindView(R.id.taskcenter_head_layout)
    ConstraintLayout taskcenterHeadLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    /**
     * Coin amounts shown in the sign-in grid, one string per cell; the adapter holds this same
     * list, so it is changed in place and then announced with notifyDataSetChanged rather than
     * replaced.
     */
    private List<String> mDataList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    private TaskCenterPresenter mPresenter;
    /**
     * Login name read from app config; when empty, getSuccess shows the 未登录 label instead of 签到.
     */
    private String userName;
    /**
     * Count of consecutive signed days; grid cells at a position below it are drawn as signed.
     * Stays 0 until a response is parsed.
     */
    private int signDays = 0;

    /**
     * Eight promotional lines picked at random for the reward dialog; the length must match the
     * bound passed to nextInt in doSignSuccess.
     */
    private String[] contentArray;
    /**
     * Nine coupon covers for the same dialog, paired with nextInt(9).
     */
    private int[] coverArray;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        //设置状态栏背景颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding must follow setContentView so the annotated views exist, and must precede init,
        // which uses them.
        ButterKnife.bind(this);
        mPresenter = new TaskCenterPresenter(this);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        // Paired with unregister in onDestroy; getMessage only receives login events while this
        // activity is registered.
        BusFactory.getBus().register(this);
        taskcenterTitle.setText("任务中心");
        setSupportActionBar(taskcenterToolbar);

        contentArray = new String[]{
                "这波优惠很有态度，立戳可领",
                "不用东奔西走，要优惠点我，应有尽有",
                "优惠人人有哦，你的券，到手了吗？",
                "天下是没有免费的午餐，但你可以去领张优惠券",
                "你优惠，我优惠，来了就优惠",
                "快来，看看你购物车里哪些宝贝还能省钱",
                "越用越省惊喜不断，沉迷优惠不可自拔",
                "爱团购，爱秒杀，更爱优惠劵"
        };
        coverArray = new int[]{
                R.drawable.coupon_1_icon,
                R.drawable.coupon_2_icon,
                R.drawable.coupon_3_icon,
                R.drawable.coupon_4_icon,
                R.drawable.coupon_5_icon,
                R.drawable.coupon_6_icon,
                R.drawable.coupon_7_icon,
                R.drawable.coupon_8_icon,
                R.drawable.coupon_9_icon,
        };

        // Seven columns put the seven days of the strip on a single row.
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        taskcenterSignedRecyclerview.setLayoutManager(manager);
        // Placeholder of 15 coins for each day so the grid renders before the server response
        // replaces it.
        for (int j = 0; j < 7; j++) {
            mDataList.add("15");
        }
        commonAdapter = new CommonAdapter<String>(this, R.layout.item_task_center, mDataList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                TextView textView = holder.getView(R.id.taskcenter_coin);
                textView.setText(s);
                // Example: with signDays 3, positions 0 to 2 get the signed background and grey
                // text, and positions 3 to 6 get the unsigned look with white text.
                if (position < signDays) {
                    textView.setBackgroundResource(R.drawable.taskcenter_signed_success);
                    textView.setTextColor(getResources().getColor(R.color.global_gray_lv2));
                } else {
                    textView.setBackgroundResource(R.drawable.taskcenter_signed_fail);
                    textView.setTextColor(getResources().getColor(R.color.white));
                }
            }
        };
        taskcenterSignedRecyclerview.setAdapter(commonAdapter);
        // Read before the request so getSuccess can tell a logged-out user from one who simply has
        // not signed in yet.
        userName = (String) AppContext.getApp().getConValue("userName");
        mPresenter.getTaskCenterInfo(userName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getSuccess(TaskCenterBean body) {
        try {
            // A missing or non-numeric day count falls back to 0, so no cells are marked as
            // signed.
            signDays = Integer.parseInt(body.getSignDays());
        } catch (Exception e) {
            signDays = 0;
        }
        boolean signIn = body.isSignIn();
        // The grid is rebuilt from the server's coin list, so that list's length sets the number
        // of cells.
        mDataList.clear();
        for (int i = 0; i < body.getCoinList().length; i++) {
            mDataList.add(body.getCoinList()[i] + "");
        }
        commonAdapter.notifyDataSetChanged();

        // Signed in today: the button shows tomorrow's reward, and since that text is neither 签到
        // nor 未登录, taps on it do nothing in onViewClicked.
        if (signIn) {
            SpanUtils spanUtils = new SpanUtils(this);
            spanUtils.append("明日签到可获取")
                    .setSpans(new TextAppearanceSpan(this, R.style.task_center_normal))
                    .append(body.getTomorrow() + "")
                    .setSpans(new TextAppearanceSpan(this, R.style.task_center_special_two))
                    .append("金币")
                    .setSpans(new TextAppearanceSpan(this, R.style.task_center_normal));
            taskcenterSignedBtn.setText(spanUtils.create());
            taskcenterSignedBtn.setBackgroundResource(R.drawable.taskcenter_signed_btn_bg_on);

        } else {
            // The button text doubles as state: onViewClicked compares against these exact labels
            // to choose between signing in and opening login.
            if (StringUtils.isEmpty(userName)) {
                taskcenterSignedBtn.setBackgroundResource(R.drawable.taskcenter_signed_btn_bg_off);
                taskcenterSignedBtn.setText("未登录");
            } else {
                taskcenterSignedBtn.setText("签到");
                taskcenterSignedBtn.setBackgroundResource(R.drawable.taskcenter_signed_btn_bg_off);

            }
        }

        SpanUtils spanUtils = new SpanUtils(this);
        spanUtils.append("已连续签到")
                .setSpans(new TextAppearanceSpan(this, R.style.task_center_normal))
                .append(body.getSignDays())
                .setSpans(new TextAppearanceSpan(this, R.style.task_center_special_one))
                .append("天")
                .setSpans(new TextAppearanceSpan(this, R.style.task_center_normal));

        taskcenterContinuousDay.setText(spanUtils.create());

        // Today's reward is picked from the coin list by day count. Once signed, the entry just
        // earned sits at signDays - 1; before signing, the next one sits at signDays, and after a
        // full strip the next sign-in starts it again at the first entry. Example: with signDays 2
        // and the list 5, 10, 15, the signed state shows +10 and the unsigned state shows +15.
        int length = body.getCoinList().length;
        if (signIn) {
            taskcenterSignReward.setText("+" + body.getCoinList()[Math.max(signDays - 1, 0) % length]);
        } else {
            taskcenterSignReward.setText("+" + body.getCoinList()[signDays % length]);
        }
        taskcenterReadReward.setText("+" + body.getCoinLimit().getNews());
        taskcenterCommentReward.setText("+" + body.getCoinLimit().getComment());
        taskcenterLiveReward.setText("+" + body.getCoinLimit().getLive());
        taskcenterShareReward.setText("+" + body.getCoinLimit().getShare());
        taskcenterShareTipMessage.setText("当您阅读到认同或有趣的资讯时，分享到朋友圈或微信好友，均可获得一定的金币奖励，每日最多可通过分享获得" + body.getCoinLimit().getShare() + "金币。");
        taskcenterCircleReward.setText("+" + body.getCoinLimit().getSociety());
        taskcenterCircleTipMessage.setText("在本地圈发布积极健康的内容，即可获得" + body.getCoinLimit().getSociety() + "金币，每天仅限一次。");

    }

    @Override
    public void getError(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void getNetError(String message) {
        // The snackbar action opens the system Wi-Fi settings so the user can restore the
        // connection that failed.
        Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG).setAction("设置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivityForResult(intent, 0);
            }
        }).show();
    }

    @Override
    public void doSignSuccess(SignBean signBean) {

        ActionLogUtils.getInstance().onEvent("Signin");

        // Reloading the info switches the strip, the counter and the button to the signed state.
        mPresenter.getTaskCenterInfo((String) AppContext.getApp().getConValue("userName"));
        // 弹框进入
        new OtherDialog.Builder(TaskCenterActivity.this)
                .setContentView(R.layout.dialog_tastcenter_layout)
                .setDismissButton(R.id.dialog_cancel)
                .setWidth(0.8f)
                .setAdvView(R.id.adv_layout, TaskCenterActivity.this, "")
                .setText(R.id.dialog_coin_add, "+" + signBean.getCoin())
                .setText(R.id.dialog_ticket_content, contentArray[new Random().nextInt(8)])
                .setImageResource(R.id.dialog_ticket_cover, coverArray[new Random().nextInt(9)])
                .setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.dialog_ticket_commit, "去领券", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouterManager.router("coupon_home_activity", TaskCenterActivity.this);
                        // Logs the move from the sign-in screen to the coupon home.
                        ActionLogUtils.getInstance().onEvent("flowScene", "signInHome", "couponHome");
                    }
                }).show();
    }

    @Override
    public void doSignFailure(String message) {
        Toasty.normal(this, message).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage loginMessage) {
        // The name is refreshed for every event, logouts included, before the early return, so
        // later responses and button labels reflect the current login state.
        userName = (String) AppContext.getApp().getConValue("userName");
        // Only a login event triggers a reload; a logout or a null event stops here.
        if (loginMessage == null || !loginMessage.isLogin()) return;
        mPresenter.getTaskCenterInfo(userName);
    }

    @OnClick(R.id.taskcenter_signed_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taskcenter_signed_btn:
                // The tap is dispatched on the button's current label, which getSuccess sets; any
                // other text, such as the signed-in reward message, falls through with no action.
                switch (taskcenterSignedBtn.getText().toString()) {
                    case "签到":
                        // The name is read from app config again rather than taken from the field,
                        // so the sign-in uses the login stored at this moment.
                        String userName = (String) AppContext.getApp().getConValue("userName");
                        mPresenter.doSign(userName);
                        break;
                    case "未登录":
                        RouterManager.routerLogin(this, 0);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen to analytics under signInHome; onPause closes the same page name, so
        // the two calls must stay paired.
        ActionLogUtils.getInstance().onResume(this, "signInHome");

    }

    @Override
    protected void onPause() {
        super.onPause();
        ActionLogUtils.getInstance().onPause(this, "signInHome");
    }
}
