/*
 * Shows a volunteer-practice home screen for one institution id: a stats grid, a cover image, a
 * paged grid of recommended activities with dot indicators, a fixed navigation grid and a list of
 * teams. The views are built once, lazily, when the fragment is both inflated and visible to the
 * user. PracticeNewHomePresenter then loads the page data and the user's volunteer state, and
 * answers through setData, setError and setIsVolunteer. setIsVolunteer sets volStatus and volId,
 * which most navigation clicks read to choose a route and its extras. Login and refresh events on
 * the bus ask for the volunteer state again.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeNewHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.view.gridviewpager.GridViewPager;
import com.ixnevex.cloud.webtv.yunshang.view.gridviewpager.GridViewPagerDataAdapter;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:实践新版首页
 */

public class PracticeNewHomeFragment extends BaseFragment implements PracticeNewHomeContract.PracticeNewHomeView {

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.count_rv)
    RecyclerView countRv;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.recommend)
    GridViewPager recommend;
    @BindView(R.id.point_layout)
    LinearLayout pointLayout;
    @BindView(R.id.navigation_rv)
    RecyclerView navigationRv;
    @BindView(R.id.team_rv)
    RecyclerView teamRv;
    /**
     * Inflated root, kept across onCreateView calls so the layout is inflated and bound only once
     * per fragment instance.
     */
    private View view;
    /**
     * Created in onCreateView, so it stays null until the first inflation; setUserVisibleHint
     * checks mIsPrepared before using it.
     */
    private PracticeNewHomePresenter mPresenter;
    /**
     * 推荐分页圆点
     */
    private ImageView[] imgs;
    /**
     * Institution id from the arguments; sent to the presenter and passed as the id or instId
     * extra on most routes.
     */
    private String instId;
    private String titleName;
    /**
     * When true, the title bar is hidden and the navigation grid gains the extra "个人中心" entry with
     * id 8.
     */
    private boolean isBottom;
    /**
     * Volunteer status code set by setIsVolunteer: 0 none, 1 PASS, 2 NOT_VERIFY, 3 NOT_PASS, 4
     * DEL.
     */
    private int volStatus = 0;
    /**
     * Volunteer id as a string. It is "0" when the user is not a volunteer and is sent as an extra
     * on several routes.
     */
    private String volId = "0";
    /**
     * 总服务数据
     */
    private List<CountBean> countBeanList = new ArrayList<>();
    /**
     * Binds countBeanList. setData refills that list in a fixed order that the adapter relies on.
     */
    private CommonAdapter countAdapter;
    /**
     * 导航数据
     */
    private List<NavigationBean> navigationListBean = new ArrayList<>();
    /**
     * Binds navigationListBean, which newData fills; clicks are routed by NavigationBean id.
     */
    private CommonAdapter navigationAdapter;
    /**
     * Backing list for the recommend pager. Its click handler turns a page and cell into an index
     * into this list.
     */
    private List<PracticeAcitivityBean> recDataList = new ArrayList<>();
    /**
     * 志愿团体
     */
    private List<PracticeTeamBean> teamDataList = new ArrayList<>();
    /**
     * Binds teamDataList; team clicks read the bean at the clicked position.
     */
    private CommonAdapter teamAdapter;
    // 网格布局分为几行显示内容
    private final static int ROWS_NUM = 2;
    // 网格布局分为几列显示内容
    private final static int COLUMNS_NUM = 2;
    /**
     * 登陆用户名
     */
    private String userName;

    public void setTitleName(String titleName) {
        // onCreateView replaces this with the "titleName" argument on first inflation, so a value
        // set earlier does not survive it.
        this.titleName = titleName;
    }

    public void setBottom(boolean bottom) {
        // Like the other setters, overwritten by the "isBottom" argument when the view is first
        // inflated.
        isBottom = bottom;
    }

    public void setInstId(String instId) {
        // Overwritten by the "instId" argument in onCreateView on first inflation.
        this.instId = instId;
    }

    /**
     * 标志位，标志已经初始化完成
     */
    private boolean mIsPrepared;

    /**
     * 是否已被加载过一次，第二次就不再懒加载了
     */
    private boolean mIsInited = false;


    /**
     * Inflates and binds only when no view is cached, then reads the arguments and creates the
     * presenter. It sets mIsPrepared before calling lazyLoad, so lazyLoad can run at once if the
     * fragment is already visible; otherwise a later setUserVisibleHint(true) triggers it.
     */
    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_practice_home_new, null);
            ButterKnife.bind(this, view);
            instId = getArguments().getString("instId");
            titleName = getArguments().getString("titleName");
            isBottom = getArguments().getBoolean("isBottom");
            mPresenter = new PracticeNewHomePresenter(this);
            mIsPrepared = true;
            lazyLoad();
        }
        return view;
    }

    /**
     * The argument keys put here must match the ones onCreateView reads back.
     */
    public static PracticeNewHomeFragment newInstance(String instId, String titleName, boolean isBottom) {
        PracticeNewHomeFragment fragment = new PracticeNewHomeFragment();
        Bundle args = new Bundle();
        args.putString("instId", instId);
        args.putString("titleName", titleName);
        args.putBoolean("isBottom", isBottom);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 可见且视图已准备好时只加载一次内容
     */
    public void lazyLoad() {
        // All three must hold: visible to the user, view inflated, and not loaded yet. This makes
        // loadData run at most once per fragment instance, whichever of onCreateView or
        // setUserVisibleHint arrives last.
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    /**
     * 执行加载数据操作
     */
    private void loadData() {
        // The flag is set before initView runs, so a lazyLoad call made during setup cannot start
        // a second build.
        mIsInited = true;
        initView();
        setListener();
    }

    /**
     * The pager may call this before onCreateView, while mIsPrepared is false and the presenter is
     * still null. On each later show, it asks again for the volunteer state with the cached
     * userName, so status changes made elsewhere appear here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
            if (mIsPrepared) {
                mPresenter.getIsVolunteer(userName);
            }
        }
    }

    /**
     * Builds the screen once: it registers for bus events, reads the user name, fills the
     * navigation list, wires the three RecyclerViews to their lists, and then starts both
     * presenter requests.
     */
    private void initView() {
        // The mask stays in Loading until setData or setError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Paired with unregister in onDestroy. Because initView runs only once, registration
        // happens once.
        BusFactory.getBus().register(this);
        // Read once here; the login and refresh event handlers read it again after the user's
        // session changes.
        userName = (String) AppContext.getApp().getConValue("userName");
        // Fills the navigation list before the adapter is created, so the grid shows all entries
        // on first layout. It depends on isBottom, which onCreateView reads from the arguments
        // newInstance sets.
        newData();
        if (!isBottom) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        //标题
        title.setText(titleName);
        //统计类型布局
        countRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Shows four stat cells in a four-column grid, backed by countBeanList.
        countAdapter = new CommonAdapter<CountBean>(getContext(), R.layout.item_practice_home_count, countBeanList) {
            @Override
            protected void convert(ViewHolder holder, CountBean countBean, int position) {
                // Applies the bundled condensed font to the number; the typeface is created from
                // assets on each bind.
                holder.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/ReductoCondSSK.ttf"), R.id.num);
                // Position 3 is the service-time entry, because setData adds it fourth. It is
                // formatted as a duration; the other counts go through transformNum as strings.
                if (position == 3) {
                    holder.setText(R.id.num, DateUtils.PracticeServiceTimeFormat(countBean.getNum()));
                } else {
                    holder.setText(R.id.num, StringUtils.transformNum(countBean.getNum() + ""));
                }
                holder.setText(R.id.title, countBean.getTitle());
            }
        };
        countRv.setAdapter(countAdapter);
        //功能定位布局
        navigationRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // A five-column grid over navigationListBean, so 10 or 11 entries wrap onto three rows.
        navigationAdapter = new CommonAdapter<NavigationBean>(getContext(), R.layout.item_practice_navigation, navigationListBean) {
            @SuppressLint("CheckResult")
            @Override
            protected void convert(ViewHolder holder, NavigationBean navigationBean, int position) {
                holder.setText(R.id.title, navigationBean.getName());
                RoundedImageView img = holder.getView(R.id.cover);
                // The logo is a drawable resource id from newData, loaded through Glide with the
                // default cover as placeholder and error image.
                Glide.with(getContext())
                        .load(navigationBean.getLogo())
                        .apply(new RequestOptions()
                                .error(R.drawable.cover_large_default)
                                .placeholder(R.drawable.cover_large_default)).into(img);
            }
        };
        navigationRv.setAdapter(navigationAdapter);
        //队伍布局
        teamRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A vertical list of teams. Each row shows volunteer count, project count and total score
        // with fixed Chinese labels and units.
        teamAdapter = new CommonAdapter<PracticeTeamBean>(getContext(), R.layout.item_practice_home_team, teamDataList) {
            @Override
            protected void convert(ViewHolder holder, PracticeTeamBean bean, int position) {
                holder.setText(R.id.title, bean.getName());
                holder.setText(R.id.vol_num, "志愿者：" + bean.getVolNums() + "人");
                holder.setText(R.id.act_num, "服务项目：" + bean.getActNums() + "个");
                holder.setText(R.id.score, "爱心积分：" + bean.getTotalScore() + "分");
            }
        };
        teamRv.setAdapter(teamAdapter);
        // Page data arrives in setData or setError; the volunteer state arrives in setIsVolunteer.
        mPresenter.getData(instId, userName);
        //判断是否是志愿者
        mPresenter.getIsVolunteer(userName);
    }

    private void setListener() {
        // Retry from the error mask changes the button text to a loading label. setData and
        // setError both set it back to "点击重试~".
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getData(instId, userName);
            }
        });
        // Pull to refresh reloads the page data and the volunteer state. finishRefresh is called
        // from setData and setError.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getData(instId, userName);
                //判断是否是志愿者
                mPresenter.getIsVolunteer(userName);
            }
        });
        navigationAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Routes by NavigationBean id, not by position, because id 8 is left out when
                // isBottom is false and the later positions shift. For example, with isBottom
                // false, position 8 holds id 9, "排行榜".
                switch (navigationListBean.get(position).getId()) {
                    case 0:
                        Router.build("practice_sub_street")
                                .with("id", instId)
                                .go(PracticeNewHomeFragment.this);
                        break;
                    case 1:
                        // Only an approved volunteer (status 1) passes their own volId; every
                        // other status sends "0".
                        if (volStatus == 1) {
                            Router.build("practice_team_list")
                                    .with("id", volId)
                                    .with("status", volStatus)
                                    .with("instId", instId)
                                    .go(PracticeNewHomeFragment.this);
                        } else {
                            Router.build("practice_team_list")
                                    .with("id", "0")
                                    .with("status", volStatus)
                                    .with("instId", instId)
                                    .go(PracticeNewHomeFragment.this);
                        }
                        break;
                    case 2:
                        // Both approved (1) and pending review (2) count as volunteers on this
                        // route.
                        boolean isVolunteer = false;
                        if (volStatus == 1 || volStatus == 2) {
                            isVolunteer = true;
                        }
                        Router.build("practice_volunteer")
                                .with("id", instId)
                                .with("isVolunteer", isVolunteer)
                                .with("title", navigationListBean.get(position).getName())
                                .go(PracticeNewHomeFragment.this);
                        break;
                    case 3:
                        // instId is sent both as id and as streetId.
                        Router.build("practice_activity_list")
                                .with("id", instId)
                                .with("streetId", instId)
                                .with("title", navigationListBean.get(position).getName())
                                .go(PracticeNewHomeFragment.this);
                        break;
                    case 4:
                        // Every case from 4 to 8 checks login first; the error callbacks here do
                        // nothing.
                        LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    // An approved volunteer orders with their volId; everyone else
                                    // who is logged in orders with "0".
                                    if (volStatus == 1) {
                                        Router.build("practice_order")
                                                .with("id", volId)
                                                .with("userName", userName)
                                                .go(PracticeNewHomeFragment.this);
                                    } else {
                                        Router.build("practice_order")
                                                .with("id", "0")
                                                .with("userName", userName)
                                                .go(PracticeNewHomeFragment.this);
                                    }
                                } else {
                                    // Only this branch shows a toast before the login route; the
                                    // other login checks open the login route directly.
                                    Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                                    RouterManager.routerLogin(getContext(), 0);
                                }
                            }

                            @Override
                            public void error(String errorMsg) {

                            }
                        });
                        break;
                    case 5:
                        LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    // The QR timer opens only for status 1. Pending users (2) and
                                    // everyone else get different toasts.
                                    if (volStatus == 1) {
                                        Router.build("practice_qr_code")
                                                .with("volId", volId)
                                                .go(PracticeNewHomeFragment.this);
                                    } else if (volStatus == 2) {
                                        showToast("您的志愿者资格审核中，请耐心等待~", 4);
                                    } else {
                                        showToast("请先成为志愿者", 4);
                                    }
                                } else {
                                    RouterManager.routerLogin(getContext(), 0);
                                }
                            }

                            @Override
                            public void error(String errorMsg) {

                            }
                        });

                        break;
                    case 6:
                        LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    if (volStatus == 1) {
                                        // An empty actId is passed because the upload is started
                                        // from the home screen rather than from an activity.
                                        Router.build("practice_apply")
                                                .with("volId", volId)
                                                .with("userName", userName)
                                                .with("actId", "")
                                                .go(PracticeNewHomeFragment.this);
                                    } else if (volStatus == 2) {
                                        showToast("您的志愿者资格审核中，请耐心等待~", 4);
                                    } else {
                                        showToast("请先成为志愿者", 4);
                                    }
                                } else {
                                    RouterManager.routerLogin(getContext(), 0);
                                }
                            }

                            @Override
                            public void error(String errorMsg) {

                            }
                        });
                        break;
                    case 7:
                        LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    // Passes volId whatever the status, so it is "0" for a
                                    // non-volunteer.
                                    Router.build("practice_score_shop")
                                            .with("id", volId)
                                            .with("userName", userName)
                                            .go(PracticeNewHomeFragment.this);
                                } else {
                                    RouterManager.routerLogin(getContext(), 0);
                                }
                            }

                            @Override
                            public void error(String errorMsg) {

                            }
                        });
                        break;
                    case 8:
                        LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    // Same route and extras as the center_enter button in
                                    // onViewClicked.
                                    Router.build("practice_score")
                                            .with("id", volId)
                                            .with("instId", instId)
                                            .with("status", volStatus)
                                            .with("userName", userName)
                                            .go(PracticeNewHomeFragment.this);
                                } else {
                                    RouterManager.routerLogin(getContext(), 0);
                                }
                            }

                            @Override
                            public void error(String errorMsg) {

                            }
                        });
                        break;
                    case 9:
                        // Ids 9 and 10 only show a "即将开放" toast.
                        showToast("即将开放", 4);
                        break;
                    case 10:
                        showToast("即将开放", 4);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Opens the team detail for the clicked bean's id, converted to a string, together with
        // the user's current volId.
        teamAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Router.build("practice_team_detail")
                        .with("orgId", teamDataList.get(position).getId() + "")
                        .with("volId", volId)
                        .with("instId", instId)
                        .go(PracticeNewHomeFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Rebuilds the entry list from scratch with ids 0 to 10. There are 11 entries when isBottom is
     * true and 10 otherwise, because id 8 is added only for the bottom-tab variant.
     */
    private void newData() {
        navigationListBean.clear();
        navigationListBean.add(new NavigationBean(0, "实践阵地", R.drawable.practical_position_new_icon));
        navigationListBean.add(new NavigationBean(1, "志愿团体", R.drawable.practical_team_new_icon));
        navigationListBean.add(new NavigationBean(2, "志愿者", R.drawable.practical_volunteer_new_icon));
        navigationListBean.add(new NavigationBean(3, "服务项目", R.drawable.practical_act_new_icon));
        navigationListBean.add(new NavigationBean(4, "我要点单", R.drawable.practical_order_new_icon));
        navigationListBean.add(new NavigationBean(5, "扫码计时", R.drawable.practical_scan_new_icon));
        navigationListBean.add(new NavigationBean(6, "服务上传", R.drawable.practical_upload_new_icon));
        navigationListBean.add(new NavigationBean(7, "积分银行", R.drawable.practical_bank_new_icon));
        if (isBottom) {
            navigationListBean.add(new NavigationBean(8, "个人中心", R.drawable.practical_center_new_icon));
        }
        navigationListBean.add(new NavigationBean(9, "排行榜", R.drawable.practical_rank_new_icon));
        navigationListBean.add(new NavigationBean(10, "消息中心", R.drawable.practical_message_new_icon));
    }

    /**
     * Handles the bound buttons. The "more" buttons go to the same lists as navigation ids 3 and 1
     * and repeat their volStatus rules.
     */
    @OnClick({R.id.back_btn, R.id.center_enter, R.id.more, R.id.team_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Closes the screen by posting a finishActivity event on the bus; this fragment
                // does not touch its activity directly.
                BusFactory.getBus().post(new Event.finishActivity());
                break;
            case R.id.center_enter:
                //我的积分
                LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                    @Override
                    public void login(boolean isLogin) {
                        if (isLogin) {
                            // Same route and extras as navigation id 8, so "我的积分" works even when
                            // that grid entry is hidden.
                            Router.build("practice_score")
                                    .with("id", volId)
                                    .with("instId", instId)
                                    .with("status", volStatus)
                                    .with("userName", userName)
                                    .go(PracticeNewHomeFragment.this);
                        } else {
                            RouterManager.routerLogin(getContext(), 0);
                        }
                    }

                    @Override
                    public void error(String errorMsg) {

                    }
                });
                break;
            case R.id.more:
                //服务项目查看更多
                Router.build("practice_activity_list")
                        .with("id", instId)
                        .with("streetId", instId)
                        .with("title", "服务项目")
                        .go(PracticeNewHomeFragment.this);
                break;
            case R.id.team_more:
                //查看更多团体
                if (volStatus == 1) {
                    Router.build("practice_team_list")
                            .with("id", volId)
                            .with("status", volStatus)
                            .with("instId", instId)
                            .go(PracticeNewHomeFragment.this);
                } else {
                    Router.build("practice_team_list")
                            .with("id", "0")
                            .with("status", volStatus)
                            .with("instId", instId)
                            .go(PracticeNewHomeFragment.this);
                }
                break;
        }
    }

    /**
     * Runs on the main thread after a login event. It reads the user name again and asks again
     * only for the volunteer state; the page data is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        //登陆完成刷新数据
        if (message != null) {
            userName = (String) AppContext.getApp().getConValue("userName");
            mPresenter.getIsVolunteer(userName);
        }
    }

    /**
     * Handles a practice activity refresh event the same way as a login, by rereading the user
     * name and volunteer state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeActRefresh message) {
        //刷新志愿者状态
        if (message != null) {
            userName = (String) AppContext.getApp().getConValue("userName");
            mPresenter.getIsVolunteer(userName);
        }
    }

    /**
     * Fills every section from one response and ends both the loading mask and any pull-to-refresh
     * in progress.
     */
    @Override
    public void setData(PracticeNewHomeBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        refreshLayout.finishRefresh();
        // Glide needs a context; when the fragment is detached, the cover load is skipped and the
        // other sections are still filled.
        if (getContext() != null) {
            //封面
            Glide.with(this)
                    .load(bean.getCover())
                    .apply(new RequestOptions()
                            .error(R.drawable.cover_large_default)
                            .placeholder(R.drawable.cover_large_default)).into(cover);
        }
        //统计
        countBeanList.clear();
        // The order matters: the count adapter formats position 3 as a duration, so service time
        // must stay fourth.
        countBeanList.add(new CountBean(bean.getOrgCount(), "组织团体(个)"));
        countBeanList.add(new CountBean(bean.getActCount(), "服务项目(个)"));
        countBeanList.add(new CountBean(bean.getVolCount(), "志愿者(人)"));
        countBeanList.add(new CountBean(bean.getSerTime(), "服务时长(小时)"));
        countAdapter.notifyDataSetChanged();
        //推荐数据
        recDataList.clear();
        recDataList.addAll(bean.getRecAct());
        // A new pager adapter is set on each response. The grid shows ROWS_NUM × COLUMNS_NUM = 4
        // activities per page.
        recommend.setGridViewPagerDataAdapter(new GridViewPagerDataAdapter<PracticeAcitivityBean>(recDataList, ROWS_NUM, COLUMNS_NUM) {

            @Override
            public BaseAdapter getGridViewAdapter(List<PracticeAcitivityBean> dataList, int pageIndex) {
                return new PracticeGridViewAdapter(getContext(), dataList);
            }

            @Override
            public void onItemClick(AdapterView adapterView, View view, int item, long rowID, int pageId) {
                // Turns page and cell into a list index using 4 cells per page. For example,
                // pageId 2 and item 1 give 2 × 2 × 2 + 1 = 9.
                int index = (pageId * ROWS_NUM * COLUMNS_NUM) + item;
                Router.build("practice_act_detail")
                        .with("id", "" + recDataList.get(index).getId())
                        .with("userName", userName)
                        .with("instId", instId)
                        .with("title", recDataList.get(index).getName())
                        .go(PracticeNewHomeFragment.this);
            }
        });
        //推荐分页圆点切换
        recommend.clearOnPageChangeListeners();
        // Earlier listeners are cleared just above, so repeated setData calls do not stack page
        // listeners. This one keeps the dots in step with the selected page.
        recommend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Removes the dots from the previous response before new ones are built.
        pointLayout.removeAllViewsInLayout();
        if (recDataList != null && recDataList.size() >= 1) {
            try {
                // One dot per page that the pager reports. With a single page, the dot row is
                // hidden and no dot views are created.
                imgs = new ImageView[recommend.getPageCount()];
                if (imgs.length < 2) {
                    pointLayout.setVisibility(View.GONE);
                } else {
                    pointLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < recommend.getPageCount(); i++) {
                        imgs[i] = new ImageView(getActivity());
                        // The first dot starts highlighted to match the pager's first page;
                        // setIndicator moves the highlight later.
                        if (i == 0) {
                            imgs[i].setImageResource(R.drawable.navigation_indicator_on);
                        } else {
                            imgs[i].setImageResource(R.drawable.navigation_indicator_off);
                        }
                        imgs[i].setPadding(5, 0, 5, 0);
                        pointLayout.addView(imgs[i]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pointLayout.setVisibility(View.GONE);
        }
        //志愿团体
        teamDataList.clear();
        // Team data replaces the old list in place, because teamAdapter holds this same list
        // object.
        teamDataList.addAll(bean.getOrg());
        teamAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error) {
        // Shows the error mask and ends any pull-to-refresh. The image and text depend on network
        // state first, then on the message.
        loadMask.setStatus(LoadingLayout.Error);
        refreshLayout.finishRefresh();
        loadMask.setReloadButtonText("点击重试~");
        // When the network is down, the generic network message replaces the server's error text.
        if (!NetUtil.isNetworkAvalible(getContext())) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            // A message containing "暂无" is shown with the empty-content image; any other message
            // uses the error image.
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
     * Turns the presenter's answer into volStatus and volId, which the click handlers read later.
     * Until this runs, they use 0 and "0".
     */
    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {
        if (bean != null) {
            // A volId of 0 means the user is not a volunteer. In that case volStatus and volId are
            // reset to 0, so a former user's volunteer id is not sent on.
            if (bean.getVolId() == 0) {
                volStatus = 0;
                volId = "0";
            } else {
                volId = bean.getVolId() + "";
                // Maps the status string to the numeric code. A string not listed here leaves
                // volStatus at its previous value, while volId is still updated.
                switch (bean.getStatus()) {
                    case "PASS":
                        volStatus = 1;
                        break;
                    case "NOT_VERIFY":
                        volStatus = 2;
                        break;
                    case "NOT_PASS":
                        volStatus = 3;
                        break;
                    case "DEL":
                        volStatus = 4;
                        break;
                }
            }
        } else {
            // A null answer counts as no volunteer status, so status-gated routes behave as for a
            // non-volunteer.
            volStatus = 0;
        }
    }

    /*
     * 推荐分页圆点索引
     */
    private void setIndicator(int selectItems) {
        // Highlights the dot at the selected page index and turns the others off; the array is
        // sized to the page count in setData.
        for (int i = 0; i < imgs.length; i++) {
            if (i == selectItems) {
                imgs[i].setImageResource(R.drawable.navigation_indicator_on);
            } else {
                imgs[i].setImageResource(R.drawable.navigation_indicator_off);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView and stops the bus handlers once the fragment is
        // gone.
        BusFactory.getBus().unregister(this);
    }

    /**
     * One navigation grid entry. id is the routing key for the click switch, name is the label
     * shown and passed as a title, and logo is a drawable resource id.
     */
    class NavigationBean implements Serializable {
        private int id;
        private String name;
        private int logo;

        NavigationBean(int id, String name, int logo) {
            this.id = id;
            this.name = name;
            this.logo = logo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLogo() {
            return logo;
        }

        public void setLogo(int logo) {
            this.logo = logo;
        }
    }

    /**
     * One stat cell: a raw count and its label. Position 3 is shown as a duration rather than a
     * count.
     */
    class CountBean implements Serializable {
        private int num;
        private String title;

        CountBean(int num, String title) {
            this.num = num;
            this.title = title;

        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
