/*
 * Shows a score profile whose content depends on volStatus. When volStatus is 1, the presenter
 * fetches volunteer detail by volId, and the view fills the avatar, name, scores, rank and captain
 * tag. Any other value hides the volunteer rows and fills the avatar and nickname from app config
 * values instead. Loading waits until the fragment both has its view and is visible, and it runs
 * once. Results come back through setDetail or setError, a bus refresh event re-fetches for
 * volunteers, and row clicks open routes carrying volId, userName, instId and isVolunteer.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PracticeScoreMineFragment extends BaseFragment implements PracticeScoreMineContract.PracticeScoreMineView {

    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.head_icon)
    RoundedImageView headIcon;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.total_score)
    TextView totalScore;
    @BindView(R.id.year_score)
    TextView yearScore;
    @BindView(R.id.rank_score)
    TextView rankScore;
    @BindView(R.id.identity_tag)
    ImageView identityTag;
    @BindView(R.id.score_service_team)
    TextView scoreServiceTeam;
    @BindView(R.id.captain_tag)
    TextView captainTag;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.score_upload)
    TextView scoreUpload;
    @BindView(R.id.divider3)
    View divider3;
    @BindView(R.id.score_exchange)
    TextView scoreExchange;
    @BindView(R.id.divider5)
    View divider5;
    @BindView(R.id.score_integral)
    TextView scoreIntegral;
    @BindView(R.id.divider6)
    View divider6;
    @BindView(R.id.score_rank)
    RelativeLayout scoreRank;
    /**
     * These four fields are read, when the view is first built, from the arguments newInstance
     * sets; the system keeps those when it recreates the fragment.
     */
    private String userName;
    private String volId;
    /**
     * A value of 1 selects the volunteer layout and the detail request; 2 picks the judge tag
     * drawable; any other value picks the people tag drawable.
     */
    private int volStatus;
    private String instId;
    /**
     * Created once in onCreateView, before lazyLoad can run, because initView and the reload
     * listener call it.
     */
    private PracticeScoreMinePresenter mPresenter;
    /**
     * Cached root view; onCreateView only builds, binds and registers while this is null, so a
     * later call returns the same tree without binding or registering on the bus twice.
     */
    private View view;
    /**
     * False until initView runs. It gates the bus refresh and is passed to the activity and order
     * routes.
     */
    private boolean isVolunteer;
    /**
     * Last bean given to setDetail; the service-team click reads its org to build the route.
     */
    private PracticeVolunteerDetailBean mBean;
    /**
     * Set once the views are bound. Together with mIsInited and the visible hint, it makes
     * loadData run exactly once.
     */
    private boolean mIsPrepared;
    private boolean mIsInited;

    /**
     * These setters write the fields directly, but the first onCreateView overwrites all four from
     * the arguments bundle, so values set before the view is built are replaced.
     */
    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setVolStatus(int volStatus) {
        this.volStatus = volStatus;
    }

    public void setVolId(String volId) {
        this.volId = volId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Inflating with a null parent leaves attaching to the container that receives the
            // returned view; the root's layout_ attributes get no parent to apply against.
            view = inflater.inflate(R.layout.fragment_practice_score_mine, null);
            ButterKnife.bind(this, view);
            // Keys must match those written in newInstance; a missing key yields null for strings
            // and 0 for volStatus, and 0 takes the non-volunteer path.
            userName = getArguments().getString("userName");
            volId = getArguments().getString("volId");
            volStatus = getArguments().getInt("volStatus");
            instId = getArguments().getString("instId");
            mPresenter = new PracticeScoreMinePresenter(this);
            // Registered here and unregistered in onDestroy, not onDestroyView, so the
            // subscription lasts as long as the cached view does.
            BusFactory.getBus().register(this);
            // Mark the view as ready before trying to load. If the fragment is not yet visible,
            // nothing happens, and the later setUserVisibleHint(true) triggers the load.
            mIsPrepared = true;
            lazyLoad();
        }
        return view;
    }

    /**
     * Stores the four values in the arguments bundle under the keys onCreateView reads back.
     */
    public static PracticeScoreMineFragment newInstance(String userName, String volId, int volStatus, String instId) {
        PracticeScoreMineFragment fragment = new PracticeScoreMineFragment();
        Bundle args = new Bundle();
        args.putString("userName", userName);
        args.putString("volId", volId);
        args.putInt("volStatus", volStatus);
        args.putString("instId", instId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All three conditions must hold. If the visible hint arrives before the view exists,
     * mIsPrepared is still false and nothing loads; onCreateView's own call then loads. If the
     * hint arrives again after loading, mIsInited blocks a second load.
     */
    public void lazyLoad() {
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
        // The flag is set before any work, so a re-entrant or repeated lazyLoad cannot start a
        // second initView.
        mIsInited = true;
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a load; hiding does nothing and keeps what is shown.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initView() {
        // The volunteer branch stays in Loading until setDetail or setError answers the request.
        // The other branch switches to Success itself because it makes no request.
        loadMask.setStatus(LoadingLayout.Loading);
        if (volStatus == 1) {
            isVolunteer = true;
            identityTag.setImageResource(R.drawable.practice_score_volunteer_tag_icon);
            scoreServiceTeam.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            scoreUpload.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);
            scoreExchange.setVisibility(View.VISIBLE);
            divider5.setVisibility(View.VISIBLE);
            scoreIntegral.setVisibility(View.VISIBLE);
            divider6.setVisibility(View.VISIBLE);
            scoreRank.setVisibility(View.VISIBLE);
            mPresenter.getDetail(volId);
        } else {
            isVolunteer = false;
            if (volStatus == 2) {
                identityTag.setImageResource(R.drawable.practice_score_judge_tag_icon);
            } else {
                identityTag.setImageResource(R.drawable.practice_score_people_tag_icon);
            }
            // Only this branch hides the captain tag here; for volunteers, setDetail decides it
            // from the role.
            captainTag.setVisibility(View.GONE);
            scoreServiceTeam.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            scoreUpload.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
            scoreExchange.setVisibility(View.GONE);
            divider5.setVisibility(View.GONE);
            scoreIntegral.setVisibility(View.GONE);
            divider6.setVisibility(View.GONE);
            scoreRank.setVisibility(View.GONE);
            // Both config values are cast to String, and Glide shows the default head drawable as
            // placeholder and on error.
            String headicon = (String) AppContext.getApp().getConValue("headicon");
            Glide.with(this).load(headicon).apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default)).into(headIcon);
            String nickname = (String) AppContext.getApp().getConValue("nickName");
            nickName.setText(nickname);
            loadMask.setStatus(LoadingLayout.Success);
        }
    }

    private void setListener() {
        // A reload shows the loading text on the button and repeats the same request; setDetail
        // and setError both restore the retry text afterwards.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getDetail(volId);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setDetail(PracticeVolunteerDetailBean bean) {
        // Any earlier error state is replaced, and the reload button text is reset in case a
        // reload set it to the loading text.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        mBean = bean;
        Glide.with(this).load(bean.getLogo()).apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default)).into(headIcon);
        nickName.setText(bean.getName());
        // The scores are concatenated with an empty string so the text view receives text.
        totalScore.setText(bean.getTotalScore() + "");
        yearScore.setText(bean.getAnnualScore() + "");
        rankScore.setText(bean.getRanking());
        // isNotEmpty is checked before equals, so a null or empty role hides the tag. For example,
        // "CAPTAIN" shows it, while "MEMBER" or null hides it.
        if (StringUtils.isNotEmpty(bean.getRole()) && bean.getRole().equals("CAPTAIN")) {
            captainTag.setVisibility(View.VISIBLE);
        } else {
            captainTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void setError(String error) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // Connectivity is checked first, so when offline the network image and text replace
        // whatever message arrived, including the model's 暂无 message.
        if (!NetUtil.isNetworkAvalible(getContext())) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            // The model's 202 message contains 暂无, so that case shows the empty-content image; any
            // other text gets the error image. Both keep the passed message as the text.
            if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }

    /**
     * 兑换商品后刷新积分
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeScoreRefresh msg) {
        // Only volunteers re-fetch; the others have no request to repeat. Delivery on the main
        // thread lets setDetail touch views directly.
        if (isVolunteer) {
            mPresenter.getDetail(volId);
        }
    }

    @Override
    public void onDestroy() {
        // Balances the register in onCreateView, so no further events reach this instance.
        BusFactory.getBus().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.head_icon, R.id.score_service_team, R.id.score_act, R.id.score_upload, R.id.score_order, R.id.score_exchange, R.id.score_integral, R.id.score_rank})
    public void onViewClicked(View view) {
        // head_icon and score_rank open the same rank route, and both do so only when volStatus is
        // 1.
        switch (view.getId()) {
            case R.id.head_icon:
                if (volStatus == 1)
                    Router.build("practice_score_rank").with("id", volId).go(PracticeScoreMineFragment.this);
                break;
            case R.id.score_service_team:
                // When the detail has no org, a toast is shown instead of opening the team page.
                if (mBean.getOrg() != null)
                    Router.build("practice_team_detail").with("volId", volId).with("orgId", mBean.getOrg().getId() + "").with("instId", instId).with("title", "我的服务队").go(PracticeScoreMineFragment.this);
                else
                    showToast("您尚未加入任何服务队", 4);
                break;
            case R.id.score_act:
                Router.build("practice_score_my_act").with("id", volId).with("userName", userName).with("isVolunteer", isVolunteer).go(PracticeScoreMineFragment.this);
                break;
            case R.id.score_upload:
                // An empty actId is passed on the upload route.
                Router.build("practice_apply").with("volId", volId).with("userName", userName).with("actId", "").go(PracticeScoreMineFragment.this);
                break;
            case R.id.score_order:
                Router.build("practice_order_mine").with("id", volId).with("userName", userName).with("isVolunteer", isVolunteer).go(PracticeScoreMineFragment.this);
                break;
            case R.id.score_exchange:
                Router.build("practice_score_my_shop").with("id", volId).go(PracticeScoreMineFragment.this);
                break;
            case R.id.score_rank:
                if (volStatus == 1)
                    Router.build("practice_score_rank").with("id", volId).go(PracticeScoreMineFragment.this);
                break;
            case R.id.score_integral:
                Router.build("practice_score_bill").with("id", volId).go(PracticeScoreMineFragment.this);
                break;
        }
    }
}
