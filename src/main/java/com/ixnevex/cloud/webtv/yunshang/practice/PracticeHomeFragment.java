/*
 * Builds the home screen of a practice section for one institution id: a title bar, a cover image,
 * four statistics, six fixed navigation tiles, a ranked street list and a news list. Loading is
 * lazy. onCreateView inflates and binds once, and loadData runs only after the view is ready and
 * the fragment is visible. initView then fills the adapters and asks PracticeHomePresenter for the
 * page data, the volunteer status and the counts. The presenter answers through the set*
 * callbacks, which refill the shared lists and notify their adapters, while volStatus, volId and
 * userName decide which id and flags each navigation tap passes on.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeCountBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.view.scrollview.ObservableScrollView;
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
 * Acts as the view side of PracticeHomeContract: the presenter created in onCreateView calls back
 * into setData, setError, setIsVolunteer, setCount and setCountError, and each of them works on
 * the views bound by ButterKnife, so they assume the layout has already been inflated.
 */
public class PracticeHomeFragment extends BaseFragment implements PracticeHomeContract.PracticeHomeView {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLyout;
    @BindView(R.id.navigation_rv)
    RecyclerView navigationRv;
    @BindView(R.id.rank_rv)
    RecyclerView rankRv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.count_layout)
    CardView countLyout;
    @BindView(R.id.count_rv)
    RecyclerView countRv;

    /**
     * Institution id set through newInstance; it is sent with the page data request and passed on
     * to the navigation, rank item and rank_more routes.
     */
    private String instId;
    /**
     * Fixed title text; when it is empty, setData falls back to the name returned with the page
     * data.
     */
    private String titleName;
    /**
     * When true, initView hides the whole title bar, back button included.
     */
    private boolean isBottom;

    /**
     * 布局view
     */
    private View view;
    /**
     * 标记是否被初始化
     */
    private boolean mIsInited;
    /**
     * 标记view是否已经准备
     */
    private boolean mIsPrepared;

    private PracticeHomePresenter mPresenter;

    private CommonAdapter navigationAdapter;
    private CommonAdapter rankAdapter;
    private CommonAdapter newsAdapter;

    /**
     * The adapters are built over these very list objects, so they are cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<NavigationBean> navigationListBean = new ArrayList<NavigationBean>();
    private List<PracticeListBean> rankListBean = new ArrayList<PracticeListBean>();
    private List<NewsBean> newsBeanList = new ArrayList<NewsBean>();

    /**
     * Read from AppContext under the key userName in initView and again after login and refresh
     * events; every volunteer request and several routes send it.
     */
    private String userName;

    /**
     * Only setIsVolunteer changes this value, and a status string it does not recognise leaves the
     * previous value in place.
     */
    private int volStatus = 0;  //0未注册 1已通过 2待审核 3未通过 4已删除
    /**
     * Volunteer id kept as a string; "0" stands for no volunteer record and is also what the order
     * and team tiles send for anyone not approved.
     */
    private String volId = "0";

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates; when the fragment's view is created again, the cached tree
        // is returned and neither bindings nor presenter are rebuilt.
        if (null == view) {
            // Inflating with a null root means the root element's layout_* attributes are not
            // resolved against the container.
            view = inflater.inflate(R.layout.fragment_practice_home, null);
            ButterKnife.bind(this, view);
            // Must be true before lazyLoad runs, because lazyLoad checks it.
            mIsPrepared = true;
            mPresenter = new PracticeHomePresenter(this);
            // Loads straight away only if the fragment is already visible; otherwise the load
            // waits for setUserVisibleHint.
            lazyLoad();
        }
        return view!=null?view:null;
    }

    /**
     * Sets the three fields through setters; they must be in place before onCreateView, since
     * initView reads isBottom, titleName and instId.
     */
    public static PracticeHomeFragment newInstance(String instId, String titleName, boolean isBottom) {
        PracticeHomeFragment fragment = new PracticeHomeFragment();
        fragment.setInstId(instId);
        fragment.setTitleName(titleName);
        fragment.setBottom(isBottom);
        return fragment;
    }

    /**
     * 懒加载
     */
    public void lazyLoad() {

        // Both conditions are needed because visibility comes from setUserVisibleHint and
        // readiness from onCreateView, and either may happen first.
        if (getUserVisibleHint() && mIsPrepared) {
            // Keeps loadData from running again when the fragment is hidden and shown again.
            if (!mIsInited) {
                loadData();
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The flag is set before any work begins, so every later lazyLoad call returns at once.
        mIsInited = true;
        // initView must come before setListener, which attaches click listeners to the adapters
        // that initView creates.
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists there is no presenter yet; onCreateView's lazyLoad loads then.
        if (isVisibleToUser && mIsPrepared) {
            lazyLoad();
            // Each time the fragment becomes visible, volunteer status and counts are requested
            // again, while page data is only loaded once through lazyLoad.
            mPresenter.getIsVolunteer(userName);
            mPresenter.getCount();
        }
    }

    private void initView() {
        // The loading state stays until setData or setError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        // Registered once, because initView runs once, and unregistered in onDestroy.
        BusFactory.getBus().register(this);
        userName = (String) AppContext.getApp().getConValue("userName");
        // The tile list has to be filled before the navigation adapter is bound; its order fixes
        // the positions handled in onItemClick.
        newData();

        if (isBottom)
            titleLyout.setVisibility(View.GONE);
        else
            titleLyout.setVisibility(View.VISIBLE);
        title.setText(titleName);
        // Four columns for the four counters built in setCount, so they fill exactly one row.
        countRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        countRv.setAdapter(countAdapter = new CommonAdapter<CountBean>(getContext(), R.layout.item_practice_home_count, countBeanList) {
            @Override
            protected void convert(ViewHolder holder, CountBean bean, int position) {
                holder.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/ReductoCondSSK.ttf"), R.id.num);
                // Position 3 is the service time counter, the fourth item added in setCount, so it
                // is formatted as a duration while the other three go through transformNum;
                // reordering setCount would format the wrong cell.
                if (position == 3) {
                    holder.setText(R.id.num, DateUtils.PracticeServiceTimeFormat(bean.getNum()));
                } else {
                    holder.setText(R.id.num, StringUtils.transformNum(bean.getNum() + ""));
                }
                holder.setText(R.id.title, bean.getTitle());
            }
        });
        navigationRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        navigationRv.setAdapter(navigationAdapter = new CommonAdapter<NavigationBean>(getContext(), R.layout.item_practice_navigation, navigationListBean) {
            @Override
            protected void convert(ViewHolder holder, NavigationBean bean, int position) {
                holder.setText(R.id.title, bean.getName());
                RoundedImageView cover = holder.getView(R.id.cover);
                // getLogo holds a drawable resource id from newData, so Glide loads a local
                // resource here, with the default cover as placeholder and on error.
                Glide.with(getContext()).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rankRv.setLayoutManager(manager);
        rankRv.setAdapter(rankAdapter = new CommonAdapter<PracticeListBean>(getContext(), R.layout.item_practice_rank, rankListBean) {
            @Override
            protected void convert(ViewHolder holder, PracticeListBean bean, int position) {
                holder.setText(R.id.title, bean.getName());
                // Each rank row shows the street name and its activity total followed by a fixed
                // suffix.
                holder.setText(R.id.act_num, bean.getActTotal() + " 次活动");
            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        contentRv.setLayoutManager(manager1);
        contentRv.setAdapter(newsAdapter = new CommonAdapter<NewsBean>(getContext(), R.layout.item_practice_news, newsBeanList) {
            @Override
            protected void convert(ViewHolder holder, NewsBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
                // The source label is hidden when empty, so rows without a source take no space
                // for it.
                if (StringUtils.isNotEmpty(bean.getSource())) {
                    holder.setVisible(R.id.source, true);
                    holder.setText(R.id.source, bean.getSource());
                } else {
                    holder.setVisible(R.id.source, false);
                }
                if (StringUtils.isNotEmpty(bean.getHitCount() + "")) {
                    holder.setText(R.id.scan_num, bean.getHitCount() + " 阅");
                } else {
                    holder.setText(R.id.scan_num, "0" + " 阅");
                }
                holder.setText(R.id.comment_num, bean.getCommentCount() + " 评");
                RoundedImageView cover = holder.getView(R.id.cover);
                Glide.with(getContext()).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);

            }
        });
        // Page data, volunteer status and counts are requested separately and come back through
        // setData or setError, setIsVolunteer, and setCount or setCountError.
        mPresenter.getData(instId, userName);
        mPresenter.getIsVolunteer(userName);
        mPresenter.getCount();
    }

    private void setListener() {
        // Retry asks again only for the page data; volunteer status and counts are not fetched
        // again here.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // setData and setError both put back the retry label once an answer arrives.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getData(instId, userName);
            }
        });
        navigationAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                boolean isVolunteer = false;
                // Positions match the order built in newData, so adding or moving a tile needs the
                // cases here changed to match.
                switch (position) {
                    case 0:  //实践阵地
                        Router.build("practice_sub_street").with("id", instId).go(PracticeHomeFragment.this);
                        break;
                    case 1: //实践活动
                        Router.build("practice_activity_list").with("id", instId).with("streetId", instId).with("title", navigationListBean.get(position).getName()).go(PracticeHomeFragment.this);
                        break;
                    case 2:  //志愿者
                        // Pending volunteers (status 2) count as volunteers for this screen, while
                        // the order and team tiles only pass volId for status 1.
                        if (volStatus == 1 || volStatus == 2) {
                            isVolunteer = true;
                        }
                        Router.build("practice_volunteer").with("id", instId).with("isVolunteer", isVolunteer).with("title", navigationListBean.get(position).getName()).go(PracticeHomeFragment.this);
                        break;
                    case 3: //积分银行
                        // The score screen opens only for a logged-in user and gets volId whatever
                        // the status; for example status 3 with volId 57 still sends id "57" along
                        // with status 3.
                        LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin)
                                    Router.build("practice_score").with("id", volId).with("instId", instId).with("status", volStatus).with("userName", userName).go(PracticeHomeFragment.this);
                                else
                                    RouterManager.routerLogin(getContext(), 0);
                            }

                            @Override
                            public void error(String errorMsg) {

                            }
                        });
                        break;
                    case 4: //我要点单
                        LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    // Only an approved volunteer passes volId; any other status
                                    // sends "0", so status 2 with volId 57 sends id "0".
                                    if (volStatus == 1) {
                                        Router.build("practice_order").with("id", volId).with("userName", userName).go(PracticeHomeFragment.this);
                                    } else {
                                        Router.build("practice_order").with("id", "0").with("userName", userName).go(PracticeHomeFragment.this);
                                    }
                                } else {
                                    // A user who is not logged in sees a notice and is then sent
                                    // to the login screen.
                                    Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                                    RouterManager.routerLogin(getContext(), 0);
                                }
                            }

                            @Override
                            public void error(String errorMsg) {

                            }
                        });
                        break;
                    case 5: //服务队伍
                        // As with ordering, only status 1 passes the real volId, but the status
                        // itself is always sent so the team screen can tell the cases apart.
                        if (volStatus == 1) {
                            Router.build("practice_team_list").with("id", volId).with("status", volStatus).with("instId", instId).go(PracticeHomeFragment.this);
                        } else {
                            Router.build("practice_team_list").with("id", "0").with("status", volStatus).with("instId", instId).go(PracticeHomeFragment.this);
                        }
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rankAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The street id is turned into a string and goes as streetId, while the
                // institution id goes as id.
                Router.build("practice_street_detail").with("streetId", rankListBean.get(position).getId() + "").with("id", instId).with("title", rankListBean.get(position).getName()).go(PracticeHomeFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        newsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String ID;
                NewsBean bean = newsBeanList.get(position);
                // Each type code picks a route, and a code with no case, such as "6", makes the
                // tap do nothing; a switch on a null String throws NullPointerException, so
                // getType must return a value.
                switch (newsBeanList.get(position).getType()) {
                    case "1":
                        ID = bean.getID();
                        Router.build("news_normal").with("id", ID).go(getContext());
                        break;
                    case "2":
                        ID = bean.getID();
                        Router.build("news_picture").with("id", ID).with("section", bean.getCatalogID()).go(getContext());
                        break;
                    case "3":
                        ID = bean.getID();
                        Router.build("news_live").with("newsId", ID).with("liveType", bean.getLivetype()).go(getContext());
                        break;
                    case "4":
                        ID = bean.getID();
                        Router.build("adv").with("id", ID).with("title", bean.getTitle()).with("url", bean.getRedirectURL()).go(getContext());
                        break;
                    case "5":
                        ID = bean.getID();
                        Router.build("news_video").with("id", ID).go(getContext());
                        break;
                    case "8":
                        // The room route takes an int id, so an ID that is not a decimal integer
                        // throws NumberFormatException here.
                        int roomId = Integer.parseInt(bean.getID());
                        Router.build("room_act").with("roomId", roomId).go(getContext());
                        break;
                    case "101":
                        ID = bean.getID();
                        Router.build("news_catch").with("id", ID).go(getContext());
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setData(PracticeListBean bean) {
        // The success state and the retry label are reset before filling, so a later reload starts
        // with the right button text.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // A title given through newInstance takes precedence over the server's name.
        if (StringUtils.isEmpty(titleName))
            title.setText(bean.getName());
        Glide.with(this).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
        // A missing or empty street list keeps the rows already shown, so an answer without
        // streets does not clear an earlier list; the news list below follows the same rule.
        if (bean.getStreetList() != null && bean.getStreetList().size() > 0) {
            rankListBean.clear();
            rankListBean.addAll(bean.getStreetList());
            rankAdapter.notifyDataSetChanged();
        }
        if (bean.getNewsList() != null && bean.getNewsList().size() > 0) {
            newsBeanList.clear();
            newsBeanList.addAll(bean.getNewsList());
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setError(String msg) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // The network check comes first, so when offline the network message is shown whatever msg
        // says.
        if (!NetUtil.isNetworkAvalible(getContext())) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            // A message containing the 暂无 marker gets the empty content image instead of the error
            // image; msg must not be null here because contains is called on it.
            if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {
        // A null answer resets volStatus to 0 but keeps whatever volId was stored before.
        if (bean != null) {
            // A volId of 0 means no volunteer record: status and volId return to 0, so an
            // earlier user's volunteer id is not sent on.
            if (bean.getVolId() == 0) {
                volStatus = 0;
                volId = "0";
            } else {
                volId = bean.getVolId() + "";
                // Status strings are matched exactly; one with no case leaves volStatus as it was,
                // while volId has already been updated.
                switch (bean.getStatus()) {
                    case "PASS": //已通过
                        volStatus = 1;
                        break;
                    case "NOT_VERIFY": //待审核
                        volStatus = 2;
                        break;
                    case "NOT_PASS": //未通过
                        volStatus = 3;
                        break;
                    case "DEL": //已删除
                        volStatus = 4;
                        break;
                }

            }
        } else {
            volStatus = 0;
        }
    }

    /**
     * Created in initView; setCount refills countBeanList, which this adapter reads by reference.
     */
    private CommonAdapter countAdapter;
    private List<CountBean> countBeanList = new ArrayList<CountBean>();

    /**
     * One counter cell, holding a number and its caption, for the four-column count grid.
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

    @Override
    public void setCount(PracticeCountBean bean) {
        // Shown again on success, since an earlier setCountError may have hidden it.
        countLyout.setVisibility(View.VISIBLE);
        // Cleared before adding, so repeated calls, one each time the fragment becomes visible,
        // still leave exactly four items.
        countBeanList.clear();
        countBeanList.add(new CountBean(bean.getOrgCount(), "组织团体(个)"));
        countBeanList.add(new CountBean(bean.getActCount(), "服务项目(个)"));
        countBeanList.add(new CountBean(bean.getVolCount(), "志愿者(人)"));
        // This must stay the fourth item, because the count adapter formats position 3 as service
        // time.
        countBeanList.add(new CountBean(bean.getSerTime(), "服务时长(小时)"));
        countAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCountError() {
        // On failure the whole statistics card is hidden, not just emptied.
        countLyout.setVisibility(View.GONE);
    }

    /**
     * One navigation tile; logo is a drawable resource id and id equals the tile's position in
     * newData.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        if (message != null) {
            userName = (String) AppContext.getApp().getConValue("userName");
            mPresenter.getIsVolunteer(userName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeActRefresh event) {
        if (event != null) {
            userName = (String) AppContext.getApp().getConValue("userName");
            mPresenter.getIsVolunteer(userName);
        }
    }

    private void newData() {
        // Cleared first, so another call would not add the six tiles twice.
        navigationListBean.clear();
        navigationListBean.add(new NavigationBean(0, "实践阵地", R.drawable.practical_position_icon));
        navigationListBean.add(new NavigationBean(1, "实践活动", R.drawable.practical_act_icon));
        navigationListBean.add(new NavigationBean(2, "志愿者", R.drawable.practical_volunteer_icon));
        navigationListBean.add(new NavigationBean(3, "积分银行", R.drawable.practical_bank_icon));
        navigationListBean.add(new NavigationBean(4, "我要点单", R.drawable.practical_order_icon));
        navigationListBean.add(new NavigationBean(5, "服务队伍", R.drawable.practical_team_icon));
    }

    @OnClick({R.id.back_btn, R.id.rank_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Back is handled by posting a finish event on the shared bus instead of finishing
                // an activity directly.
                BusFactory.getBus().post(new Event.finishActivity());
                break;
            case R.id.rank_more:
                // The full ranking opens with the same institution id this page was built for.
                Router.build("practice_rank").with("id", instId).go(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made once in initView.
        BusFactory.getBus().unregister(this);
    }
}
