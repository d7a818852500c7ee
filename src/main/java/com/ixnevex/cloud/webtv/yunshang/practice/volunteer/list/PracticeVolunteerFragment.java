/*
 * Shows a paged, refreshable list of volunteers with a keyword search and a bottom bar for signing
 * up. The root view is inflated once and cached. Loading starts only after onCreateView has run
 * and the fragment is visible, then calls getList or getOrgList depending on whether orgId is set.
 * Presenter results come back through setList, setSearchList, setIsVolunteer and setError, which
 * update mDataList and refresh the adapter. indexList keeps a copy of the normal list so that
 * cancelling a search can restore it. Bus events hide the bar or re-check volunteer status after
 * login.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PracticeVolunteerFragment extends BaseFragment implements PracticeVolunteerContract.PracticeVolunteerView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_txt)
    TextView searchTxt;


    /**
     * Cached root view. Later onCreateView calls return it as is, so binding, presenter creation
     * and the first lazyLoad happen only once.
     */
    private View view;
    /**
     * mIsPrepared is set once the views are bound. mIsInited is set when loadData starts, so the
     * first load and listener setup run at most once.
     */
    private boolean mIsPrepared;
    private boolean mIsInited;


    /**
     * Next page of the normal list to request, starting at 1. setList increments it after each
     * result: getList("1") returns, page becomes 2, and the next load-more asks for "2".
     */
    private int page = 1;
    /**
     * Same paging for search results, advanced by setSearchList.
     */
    private int searchPage = 1;
    /**
     * Decides whether reload, refresh and load-more call doSearch or the normal list requests.
     */
    private boolean isSearchMode = false;
    private String keyword = "";
    private List<PracticeVolunteerBean> mDataList = new ArrayList<>();
    /**
     * Copy of the normal list, refilled only in setList; search results never touch it.
     */
    private List<PracticeVolunteerBean> indexList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    private PracticeVolunteerPresenter mPresenter;
    private boolean isVolunteer;
    private String instId;
    private String orgId;


    public void setVolunteer(boolean volunteer) {
        isVolunteer = volunteer;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * id is stored as instId, which is passed on to the sign-up screen. A non-empty orgId switches
     * the list to getOrgList. All three are kept in the arguments, which the system keeps when it
     * recreates the fragment, and onCreateView reads them into fields.
     */
    public static PracticeVolunteerFragment newInstance(boolean isVolunteer,String id,String orgId) {
        PracticeVolunteerFragment fragment = new PracticeVolunteerFragment();
        Bundle args = new Bundle();
        args.putBoolean("isVolunteer", isVolunteer);
        args.putString("instId", id);
        args.putString("orgId", orgId);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_practice_volunteer, null);
            ButterKnife.bind(this, view);
            isVolunteer = getArguments().getBoolean("isVolunteer");
            instId = getArguments().getString("instId");
            orgId = getArguments().getString("orgId");
            // The presenter gets this fragment as its view, so results arrive through the
            // PracticeVolunteerView methods below.
            mPresenter = new PracticeVolunteerPresenter(this);
            mIsPrepared = true;
            lazyLoad();
        }
        return view;
    }


    public void lazyLoad() {
        // All three checks are needed. The visible hint can turn true before the views exist, and
        // mIsInited stops a second load when visibility toggles again.
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
        mIsInited = true;
        initView();
        setListener();

        // An empty or null orgId requests the general list; otherwise the list for that orgId is
        // requested.
        if(StringUtils.isEmpty(orgId)){
            mPresenter.getList(page + "");
        }else{
            mPresenter.getOrgList(orgId,page+"");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers the check; becoming hidden does nothing.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }


    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        // Registers for the PracticeActRefresh and LoginMessage handlers below; onDestroy
        // unregisters.
        BusFactory.getBus().register(this);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);

        // Turns a null orgId into an empty string, which is the value doSearch later receives.
        if (StringUtils.isEmpty(orgId)) {
            orgId = "";
        }

        // Users already flagged as volunteers don't see the sign-up bar. setIsVolunteer and the
        // refresh event can change this later.
        if (isVolunteer) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }


        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads mDataList directly, so every change to that list must be followed by
        // notifyDataSetChanged, as setList, setSearchList and the cancel path do.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<PracticeVolunteerBean>(getContext(), R.layout.item_practice_volunteer, mDataList) {
            @Override
            protected void convert(ViewHolder holder, PracticeVolunteerBean bean, int position) {

                ImageView cover = holder.getView(R.id.cover);
                Glide.with(getContext().getApplicationContext())
                        .load(bean.getLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.comment_head_default)
                                .placeholder(R.drawable.comment_head_default))
                        .into(cover);
                holder.setText(R.id.name, bean.getName());
                holder.setText(R.id.subject, bean.getServiceNums() + "");
                holder.setText(R.id.score, bean.getTotalScore() + "");
                holder.setText(R.id.time, DateUtils.PracticeServiceTimeFormat(bean.getServiceTimes()));
                // Without an orgId, each row shows its org's name, or "无" (none) when the name is
                // empty. With an orgId, the service team row is hidden.
                if(StringUtils.isEmpty(orgId)){
                    holder.setText(R.id.service_team, StringUtils.isNotEmpty(bean.getOrg().getName()) ? bean.getOrg().getName() : "无");
                    holder.setVisible(R.id.service_layout, true);
                }else{
                    holder.setVisible(R.id.service_layout, false);
                }
            }
        });

    }


    private void setListener() {
        // Retrying from the error mask restarts the active mode from page 1.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                if (isSearchMode) {
                    searchPage = 1;
                    mPresenter.doSearch(keyword, searchPage + "", orgId);
                } else {
                    page = 1;
                    if(StringUtils.isEmpty(orgId)){
                        mPresenter.getList(page + "");
                    }else{
                        mPresenter.getOrgList(orgId,page +"");
                    }
                }
            }
        });
        // Pull-to-refresh resets the active mode's page counter to 1 and requests that page again.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isSearchMode) {
                    searchPage = 1;
                    mPresenter.doSearch(keyword, searchPage + "", orgId);
                } else {
                    page = 1;
                    if(StringUtils.isEmpty(orgId)){
                        mPresenter.getList(page + "");
                    }else{
                        mPresenter.getOrgList(orgId,page +"");
                    }
                }
            }
        });
        // Load-more leaves the counter alone, because setList or setSearchList has already
        // advanced it past the last page received.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isSearchMode) {
                    mPresenter.doSearch(keyword, searchPage + "", orgId);
                } else {
                    if(StringUtils.isEmpty(orgId)){
                        mPresenter.getList(page + "");
                    }else{
                        mPresenter.getOrgList(orgId,page +"");
                    }
                }
            }
        });

        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // keyword follows every edit. The button label becomes "搜索" (search) when the text
                // has non-whitespace content and "取消" (cancel) otherwise, and onViewClicked
                // branches on that label.
                keyword = editable.toString();
                if (StringUtils.isNotEmpty(editable.toString()) && editable.toString().trim().length() > 0) {
                    searchBtn.setText("搜索");
                } else {
                    searchBtn.setText("取消");
                }
            }
        });
        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Starts a search from page 1 with the current text and hides the keyboard.
                // Returning false lets the default editor action handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchTxt.getText().toString();
                    isSearchMode = true;
                    searchPage = 1;
                    mPresenter.doSearch(keyword, searchPage + "", orgId);
                    hideInput();
                }
                return false;
            }
        });
    }




    @Override
    public void setList(List<PracticeVolunteerBean> beans, boolean isLoadMore) {

        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // indexList is cleared and then refilled from mDataList after the append, so it mirrors
        // every normal page loaded so far. For example, 10 items plus a 10-item load-more gives 20
        // in both lists.
        indexList.clear();
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        // Advanced even when beans is empty.
        page++;
        mDataList.addAll(beans);
        indexList.addAll(mDataList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchList(List<PracticeVolunteerBean> beans, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        searchPage++;
        mDataList.addAll(beans);
        commonAdapter.notifyDataSetChanged();
    }


    /**
     * NOT_VERIFY 未审核
     * NOT_PASS 未通过
     * PASS 审核通过
     * DEL 已删除
     */

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {
        // A null bean or a volId of 0 means there is no volunteer record, so the bar is shown.
        // PASS and NOT_VERIFY hide the bar, NOT_PASS and DEL show it, and any other status leaves
        // it unchanged.
        if (bean != null) {
            if (bean.getVolId() == 0) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                switch (bean.getStatus()) {
                    case "PASS":
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    case "NOT_PASS":
                        bottomLayout.setVisibility(View.VISIBLE);
                        break;
                    case "NOT_VERIFY":
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    case "DEL":
                        bottomLayout.setVisibility(View.VISIBLE);
                        break;
                }

            }
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setError(String message, boolean isLoadMore) {
        // A load-more failure keeps the list and only shows a toast. A first-page failure switches
        // the mask to its error state. Without network, a network message is shown. A message
        // containing "暂无" (none yet) gets the empty-content image or the no-more toast instead of
        // the error wording.
        if (isLoadMore) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkAvalible(getContext())) {
                showToast("网络异常，请检查您的网络！", 4);
            } else {
                if (message.contains("暂无")) {
                    showToast("暂无更多志愿者！", 4);
                } else {
                    showToast(message, 4);
                }
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkAvalible(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (message.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(message);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(message);
                }
            }
        }
    }


    @OnClick({R.id.become_btn, R.id.search_delete, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.become_btn:
                // Sign-up requires login. Logged-in users go to the practice_volunteer_sign route
                // with this screen's instId; others get a toast and are sent to login.
                LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {
                    @Override
                    public void login(boolean isLogin) {
                        if (isLogin) {

                            Router.build("practice_volunteer_sign")
                                    .with("isVolunteer", true)
                                    .with("id", "")
                                    .with("instId", instId)
                                    .go(PracticeVolunteerFragment.this);
                        } else {
                            Toasty.normal(getContext(), "尚未登录或登录失效！").show();
                            RouterManager.routerLogin(getActivity(), 0);
                        }
                    }

                    @Override
                    public void error(String msg) {
                    }
                });
                break;
            case R.id.search_delete:
                searchTxt.setText("");
                break;
            case R.id.search_btn:
                // The label set by the text watcher decides the action. "搜索" enters search mode
                // and searches from page 1. Any other label leaves search mode and copies
                // indexList back into mDataList, and the mask is set to success only if that list
                // has entries.
                if (searchBtn.getText().toString().equals("搜索")) {
                    if (StringUtils.isNotEmpty(keyword)) {
                        isSearchMode = true;
                        searchPage = 1;
                        mPresenter.doSearch(keyword, searchPage + "", orgId);
                    } else {
                        showToast("搜索内容不能为空！", 4);
                    }
                } else {
                    if (indexList != null && indexList.size() > 0) {
                        loadMask.setStatus(LoadingLayout.Success);
                    }
                    isSearchMode = false;
                    searchPage = 1;
                    mDataList.clear();
                    mDataList.addAll(indexList);
                    commonAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeActRefresh message) {
        if (message != null) {
            bottomLayout.setVisibility(View.GONE);
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginMessage(Event.LoginMessage message) {
        if (message != null) {
            if (message.isLogin()) {
                String phone = (String) AppContext.getApp().getConValue("userName");
                mPresenter.getIsVolunteer(phone);
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        BusFactory.getBus().unregister(this);
    }


}
