/*
 * Shows the detail screen of one practice team. It reads the ids and title from the launching
 * intent, asks the presenter for the team detail, and fills the header counts, the optional
 * introduction and volunteer-list cards, the join and exit controls and a tab pager from the
 * returned bean. Every network result comes back through the view callbacks. These either switch
 * the loading mask to success or error, or show a toast and, after a successful join or exit,
 * request the detail again. The presenter must exist before initView runs, because initView starts
 * the first request through it.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.detail;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;
import com.ixnevex.cloud.webtv.yunshang.news.newslist.NewListFragment;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.PracticeActFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.OtherDialog;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through the router path in the annotation; callers pass orgId, volId, instId and title as
 * string extras.
 */
@Route("practice_team_detail")
public class PracticeTeamDetailActivity extends BaseActivity implements PracticeTeamDetailContract.PracticeTeamDetailView {

    @BindView(R.id.vol_num)
    TextView volNum;
    @BindView(R.id.act_times)
    TextView actTimes;
    @BindView(R.id.act_duration)
    TextView actDuration;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.introduction_layout)
    CardView introductionLayout;
    @BindView(R.id.volunteer_list)
    TextView volunteerList;
    @BindView(R.id.volunteer_list_layout)
    CardView volunteerListLayout;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.btn_error_back)
    ImageView btnErrorBack;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Created once in onCreate and reused for every detail, join and exit request.
     */
    private PracticeTeamDetailPresenter mPresenter;
    /**
     * Intent extras kept for the activity's lifetime; only orgId is normalised, to an empty string
     * when it is missing or empty, while the others may stay null.
     */
    private String orgId, volId, title, instId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_team_detail);
        // From API 23 the status bar is painted white with dark icons, and setting its colour
        // requires the system-bar drawing flag to be added first.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        orgId = getIntent().getStringExtra("orgId");
        if (StringUtils.isEmpty(orgId)) {
            orgId = "";
        }
        volId = getIntent().getStringExtra("volId");
        instId = getIntent().getStringExtra("instId");
        title = getIntent().getStringExtra("title");
        mPresenter = new PracticeTeamDetailPresenter(this);

        initView();
        setListener();
    }

    private void initView() {
        // Starts in the loading state with the error back button hidden; setDetail or setError
        // later replaces this state.
        loadMask.setStatus(LoadingLayout.Loading);
        btnErrorBack.setVisibility(View.GONE);
        setSupportActionBar(toolbar);

        // Falls back to a fixed default title when the intent gives no title or an empty one.
        if (StringUtils.isEmpty(title)) {
            mTitle.setText("队伍详情");
        } else {
            mTitle.setText(title);
        }

        mPresenter.getDetail(orgId, volId);
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload repeats the same request with the stored ids; the button text set here is
                // reset when setDetail or setError handles the answer.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getDetail(orgId, volId);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setDetail(PracticeTeamBean bean) {
        // Numeric counts are turned into text by appending them to an empty string, while the
        // service time goes through DateUtils for formatting.
        btnErrorBack.setVisibility(View.GONE);
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        name.setText(bean.getName());
        volNum.setText(bean.getVolNums() + "");
        actTimes.setText(bean.getActNums() + "");
        actDuration.setText(DateUtils.PracticeServiceTimeFormat(bean.getActTimes()));
        score.setText(bean.getTotalScore() + "");

        // Each optional card is shown only when its text is non-empty, so a later refresh with
        // empty text hides a card that was shown before.
        if (StringUtils.isNotEmpty(bean.getDesc())) {
            introductionLayout.setVisibility(View.VISIBLE);
            summary.setText(bean.getDesc());
        } else {
            introductionLayout.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(bean.getVolListName())) {
            volunteerListLayout.setVisibility(View.VISIBLE);
            volunteerList.setText(bean.getVolListName());
        } else {
            volunteerListLayout.setVisibility(View.GONE);
        }

        // Join and exit controls appear only when isReview is 0 and volId is not "0". If userOrgId
        // then equals the bean id, the more icon shows and the bottom bar hides. If userOrgId is
        // 0, only the bottom bar shows, and any other value hides both. For example, isReview 0,
        // volId "15" and userOrgId 0 show just the bottom bar.
        if (bean.getIsReview() == 0 && !volId.equals("0")) {
            if (bean.getUserOrgId() == bean.getId()) {
                more.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
            } else if (bean.getUserOrgId() == 0) {
                more.setVisibility(View.INVISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                more.setVisibility(View.INVISIBLE);
                bottomLayout.setVisibility(View.GONE);
            }
        } else {
            more.setVisibility(View.INVISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }

        // Titles and fragments are built as parallel lists so that index i in one matches index i
        // in the other, which the Adapter relies on.
        List<String> list = new ArrayList<>();
        List<Fragment> listFragment = new ArrayList<>();

        list.add("服务项目");
        // The first tab is always added, so index 0 exists when its title is made bold below.
        listFragment.add(PracticeActFragment.newInstance(orgId, 2, instId));

        // A second tab is added only when the bean has a non-empty catalog name, giving one or two
        // pages.
        if (!StringUtils.isEmpty(bean.getCatalogName())) {
            list.add(bean.getCatalogName());
            listFragment.add(NewListFragment.newInstance(bean.getCatalogId() + ""));
        }

        // A fresh adapter is set on every call, including the reloads that follow a join or an
        // exit.
        viewPager.setAdapter(new Adapter(getSupportFragmentManager(), listFragment, list));
        tabLayout.setViewPager(viewPager);
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

    }

    /**
     * The error picture is chosen by cause. A missing network wins regardless of the message.
     * Otherwise, a message containing "暂无" (which the model sends for response code 202) gets the
     * empty-content picture, and anything else gets the generic error picture.
     */
    @Override
    public void setError(String message) {
        btnErrorBack.setVisibility(View.VISIBLE);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if (message.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(message);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(message);
        }
    }

    /**
     * After a success the detail is fetched again, so the controls set in setDetail are recomputed
     * from the new data; the error callbacks below only toast.
     */
    @Override
    public void joinSuccess(String message) {
        showToast(message, 4);
        mPresenter.getDetail(orgId, volId);
    }

    @Override
    public void joinError(String message) {
        showToast(message, 4);
    }

    @Override
    public void exitSuccess(String message) {
        showToast(message, 4);
        mPresenter.getDetail(orgId, volId);
    }

    @Override
    public void exitError(String message) {
        showToast(message, 4);
    }

    /**
     * One handler for four views, dispatched on the view id; the bound listeners call it for each
     * of them.
     */
    @OnClick({R.id.volunteer_list_layout, R.id.more, R.id.btn_error_back, R.id.become_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.volunteer_list_layout:
                Router.build("practice_volunteer").with("isVolunteer", true).with("title", "志愿者").with("orgId", orgId).go(this);
                break;
            case R.id.more:
                // Opens a full-width dialog anchored at the bottom; only its exit button sends a
                // request, passing an empty orgId and the stored volId, while the cancel button
                // just dismisses it.
                new OtherDialog.Builder(this)
                        .setContentView(R.layout.dialog_practice_team_exit)
                        .setCanceledOnTouchOutside(true)
                        .setWidth(1f)
                        .setGravity(Gravity.BOTTOM)
                        .setOnClickListener(R.id.exit_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.exitTeam("", volId);
                            }
                        })
                        .setDismissButton(R.id.cancel_btn)
                        .show();
                break;
            case R.id.btn_error_back:
                finish();
                break;
            case R.id.become_btn:
                mPresenter.joinTeam(orgId, volId);
                break;
        }
    }

    /**
     * The toolbar's home item behaves like the back key; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pages come from the two parallel lists; getCount uses only the fragment list, so the title
     * list must be at least as long for getPageTitle to find each index.
     */
    class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> names;

        Adapter(FragmentManager fm, List<Fragment> fragmentList, List<String> names) {
            super(fm);
            this.fragmentList = fragmentList;
            this.names = names;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names.get(position);
        }
    }
}
