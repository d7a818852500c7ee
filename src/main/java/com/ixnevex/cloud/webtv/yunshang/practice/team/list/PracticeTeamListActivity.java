/*
 * Shows a paged, pull-to-refresh list of service teams and lets the user open a team or start
 * volunteer sign-up. A page request goes from here to PracticeTeamListPresenter, then to
 * PracticeTeamListModel, and the HTTP result comes back through the presenter into setList or
 * setError. The shared page counter drives paging: refresh and reload reset it to 1, each
 * successful setList increments it, and load-more requests whatever value it holds. Each row holds
 * its own four-cell grid of counts built from CountBean objects. The activity registers on the
 * event bus while initializing and unregisters in onDestroy.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.list;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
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
 * 服务队列表页面
 */

@Route(value = "practice_team_list")
public class PracticeTeamListActivity extends BaseActivity implements PracticeTeamListContract.PracticeTeamListView {

    @BindView(R.id.title)
    TextView title;
    /**
     * Bar holding the sign-up button; it is hidden when the incoming status is 1 or 2, or once a
     * PracticeActRefresh event arrives.
     */
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    private PracticeTeamListPresenter mPresenter;
    /**
     * Backing list shared with commonAdapter; the adapter reads this same instance, so it is
     * changed in place with clear and addAll rather than replaced.
     */
    private List<PracticeTeamBean> mDataList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * Next page to request. It starts at 1 and setList increments it after every successful load,
     * so once the first page arrives it is 2 and the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * volId and instId come from the launching intent and are passed on to the detail and sign-up
     * screens; volStatus only decides whether the bottom bar shows.
     */
    private String volId;
    private String instId;
    private int volStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_team_list);
        // The light-status-bar flag exists from API 23 (M), so the white bar with dark icons is
        // applied only there and older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            //设置statusBar为白色，图标为深色
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Views must be bound before initView touches them. initView must also run before
        // setListener, because setListener attaches a click listener to commonAdapter, which
        // initView creates.
        ButterKnife.bind(this);
        volId = getIntent().getStringExtra("id");
        instId = getIntent().getStringExtra("instId");
        // Defaults to 0 when the extra is absent, which leaves the bottom bar visible.
        volStatus = getIntent().getIntExtra("status", 0);
        mPresenter = new PracticeTeamListPresenter(this);
        initView();
        setListener();
    }

    /**
     * 初始化视图、组件
     */

    private void initView() {
        // The mask shows loading until the first setList or setError replaces that state.
        loadMask.setStatus(LoadingLayout.Loading);
        BusFactory.getBus().register(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        // Title and organization are always filled. Service type, contact name and phone are
        // hidden when empty, so a recycled holder never keeps text from an earlier bean.
        commonAdapter = new CommonAdapter<PracticeTeamBean>(this, R.layout.item_practice_team_list, mDataList) {
            @Override
            protected void convert(ViewHolder holder, PracticeTeamBean bean, int position) {
                List<CountBean> list = new ArrayList<>();
                holder.setText(R.id.title, bean.getName());
                holder.setText(R.id.organization, "主管单位：" + bean.getStreetName());
                if (StringUtils.isNotEmpty(bean.getTypeName())) {
                    holder.setVisible(R.id.service_type, true);
                    holder.setText(R.id.service_type, "服务类别：" + bean.getTypeName());
                } else {
                    holder.setVisible(R.id.service_type, false);
                }
                if (StringUtils.isNotEmpty(bean.getContactName())) {
                    holder.setVisible(R.id.name, true);
                    holder.setText(R.id.name, "负责人：" + bean.getContactName());
                } else {
                    holder.setVisible(R.id.name, false);
                }
                if (StringUtils.isNotEmpty(bean.getContactPhone())) {
                    holder.setVisible(R.id.contact, true);
                    holder.setText(R.id.contact, "联系方式：" + bean.getContactPhone());
                } else {
                    holder.setVisible(R.id.contact, false);
                }
                // The order of these four entries fixes their grid position. Index 2 must stay the
                // service-time entry because the inner adapter formats that index differently.
                list.add(new CountBean(bean.getVolNums(), "志愿者(人)"));
                list.add(new CountBean(bean.getActNums(), "服务项目(个)"));
                list.add(new CountBean(bean.getActTimes(), "服务时长(小时)"));
                list.add(new CountBean(bean.getTotalScore(), "爱心积分(个)"));
                RecyclerView countRv = holder.getView(R.id.count_rv);
                // Four columns put the four counts in one row; a new manager and inner adapter are
                // built on every bind.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(PracticeTeamListActivity.this, 4);
                countRv.setLayoutManager(gridLayoutManager);
                CommonAdapter countAdapter = new CommonAdapter<CountBean>(PracticeTeamListActivity.this, R.layout.item_practice_home_count, list) {
                    @Override
                    protected void convert(ViewHolder holder, CountBean countBean, int i) {
                        // Index 2 is the service time and goes through
                        // DateUtils.PracticeServiceTimeFormat; the other counts are turned into
                        // strings and passed through StringUtils.transformNum.
                        if (i == 2) {
                            holder.setText(R.id.num, DateUtils.PracticeServiceTimeFormat(countBean.getNum()));
                        } else {
                            holder.setText(R.id.num, StringUtils.transformNum(countBean.getNum() + ""));
                        }
                        holder.setText(R.id.title, countBean.getTitle());
                    }
                };
                countRv.setAdapter(countAdapter);
            }
        };
        recycleView.setAdapter(commonAdapter);
        // Status 1 or 2 hides the sign-up bar; any other value, including the default 0, shows it.
        if (volStatus == 1 || volStatus == 2) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // The first request asks for page 1, so its result arrives as a refresh rather than a
        // load-more, because the model treats only "1" that way.
        mPresenter.getList(page + "");
    }

    /**
     * 设置监听
     */

    private void setListener() {
        // Reload and pull-to-refresh both restart from page 1, so their result clears the list in
        // setList. Load-more keeps the current page, which is already one past the last page
        // loaded.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                page = 1;
                mPresenter.getList(page + "");
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getList(page + "");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getList(page + "");
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the team detail, passing the tapped team's id as a string together with
                // volId and instId from the intent.
                Router.build("practice_team_detail")
                        .with("orgId", mDataList.get(position).getId() + "")
                        .with("volId", volId)
                        .with("instId", instId)
                        .go(PracticeTeamListActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Back closes the screen; the sign-up button first checks the login state.
     */
    @OnClick({R.id.back_btn, R.id.become_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.become_btn:
                LoginUtils.checkLogin(this, new LoginUtils.LoginCallBack() {
                    @Override
                    public void login(boolean isLogin) {
                        if (isLogin) {
                            // When logged in, this opens volunteer sign-up with isVolunteer true,
                            // the current instId and an empty id.
                            Router.build("practice_volunteer_sign")
                                    .with("isVolunteer", true)
                                    .with("instId", instId)
                                    .with("id", "")
                                    .go(PracticeTeamListActivity.this);
                        } else {
                            // When not logged in, a toast is shown and the user is routed to
                            // login.
                            Toasty.normal(PracticeTeamListActivity.this, "尚未登录或登录失效！").show();
                            RouterManager.routerLogin(PracticeTeamListActivity.this, 0);
                        }
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
                break;
        }
    }

    @Override
    public void setList(List<PracticeTeamBean> dataList, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        page++;
        mDataList.addAll(dataList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        if (isLoadMore) {
            refresh.finishLoadMore();
            // The network check runs first. A message containing 暂无, which is the model's
            // empty-list text, is then treated as having no more data rather than as a failure.
            if (!NetUtil.isNetworkAvalible(this)) {
                showToast("网络异常，请检查您的网络！", 4);
            } else if (error.contains("暂无")) {
                showToast("暂无更多队伍！", 4);
            } else {
                showToast(error, 4);
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkAvalible(this)) {
                // The image is chosen by cause: no network, an empty result, or any other error
                // message from the model.
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeActRefresh event) {
        if (event != null) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in initView.
        BusFactory.getBus().unregister(this);
    }

    /**
     * One cell of a row's count grid, holding a number and its label.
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
