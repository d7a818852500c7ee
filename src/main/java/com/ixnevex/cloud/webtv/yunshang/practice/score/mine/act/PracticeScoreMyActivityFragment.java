/*
 * Shows a paged, pull-to-refresh list of practice activities with score, status icon and dates,
 * and opens a detail page when a row is tapped. Requests go through
 * PracticeScoreMyActivityPresenter: volunteers are queried by volId through getList, everyone else
 * by userName through getPublicList, and answers return through setList or setError. Loading is
 * lazy: the view must be bound (mIsPrepared) and the fragment visible before initView and
 * setListener run, once per instance (mIsInited). Refresh, load more and reload share one page
 * counter that only moves on success.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PracticeScoreMyActivityFragment extends BaseFragment implements PracticeScoreMyActivityContract.PracticeScoreMyActivityView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    private View view;

    /**
     * The adapter holds this same reference, so the list is cleared and refilled in place and
     * never swapped for a new one.
     */
    private List<PracticeAcitivityBean> mDataList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * The next page to request, starting at 1. Refresh and reload reset it to 1 and each
     * successful setList adds one, so once page 1 has loaded a load more asks for page 2.
     */
    private int page = 1;
    private String userName;
    private String volId;
    /**
     * Created in onCreateView, so the mIsPrepared check in lazyLoad also guarantees it exists
     * before any request.
     */
    private PracticeScoreMyActivityPresenter mPresenter;
    private boolean isVolunteer;

    /**
     * mIsPrepared turns true once the views are bound; mIsInited keeps loadData from running a
     * second time.
     */
    private boolean mIsPrepared = false;
    private boolean mIsInited = false;

    /**
     * Returns the live list that backs the adapter.
     */
    public List<PracticeAcitivityBean> getmDataList() {
        return mDataList;
    }

    public void setUserName(String userName){
        this.userName = userName;
    }

    public void setVolId(String volId) {
        this.volId = volId;
    }

    public void setVolunteer(boolean isVolunteer) {
        this.isVolunteer = isVolunteer;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so binding and presenter creation happen once and a later
        // onCreateView returns the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_practice_score_my_act, null);
            ButterKnife.bind(this, view);
            userName = getArguments().getString("userName");
            volId = getArguments().getString("volId");
            isVolunteer = getArguments().getBoolean("isVolunteer");
            mPresenter = new PracticeScoreMyActivityPresenter(this);
            mIsPrepared = true;
            // Covers a fragment that is already visible when its view is built; an earlier
            // setUserVisibleHint(true) did nothing while mIsPrepared was false.
            lazyLoad();
        }
        return view;
    }

    /**
     * All three values go into the arguments, which the system keeps when it recreates the
     * fragment, and onCreateView reads them into fields.
     */
    public static PracticeScoreMyActivityFragment newInstance(String userName, String volId, boolean isVolunteer) {
        final PracticeScoreMyActivityFragment fragment = new PracticeScoreMyActivityFragment();
        Bundle args = new Bundle();
        args.putString("userName", userName);
        args.putString("volId", volId);
        args.putBoolean("isVolunteer", isVolunteer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    public void lazyLoad() {
        // For example, if the visible hint is true but the view is not built yet, nothing loads,
        // and onCreateView calls this again once it is.
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
        // Set before initView so that any later lazyLoad call sees the fragment as already
        // started.
        mIsInited = true;
        initView();
        setListener();
    }

    private void initView() {
        // The loading mask stays up until setList or setError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // commonAdapter is assigned here, and setListener uses it, so initView must run first.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<PracticeAcitivityBean>(getContext(), R.layout.item_practice_act, mDataList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(ViewHolder holder, PracticeAcitivityBean practiceAcitivityBean, int position) {
                RoundedImageView imgIv = holder.getView(R.id.cover);
                // Error and placeholder share one default cover, so a missing or failing logo
                // still shows an image.
                Glide.with(getContext().getApplicationContext())
                        .load(practiceAcitivityBean.getLogo())
                        .apply(new RequestOptions()
                                .error(R.drawable.cover_large_default)
                                .placeholder(R.drawable.cover_large_default)
                        )
                        .into(imgIv);
                TextView titleTv = holder.getView(R.id.title);
                TextView addressTv = holder.getView(R.id.address);
                TextView endTimeTv = holder.getView(R.id.end_time);
                TextView signTimeTv = holder.getView(R.id.service_time);
                TextView loveTimeTv = holder.getView(R.id.love_counts);
                TextView inTv = holder.getView(R.id.person_txt);
                TextView numTv = holder.getView(R.id.person_num);
                ImageView statusIv = holder.getView(R.id.status);
                titleTv.setText(practiceAcitivityBean.getName());
                addressTv.setText("地址：" + practiceAcitivityBean.getAddress());
                endTimeTv.setText("招募截止：" + DateUtils.practiceSignFormat(practiceAcitivityBean.getEndTime()));
                // A null or empty start or deadline goes to the formatter as "", and the two
                // results are joined as "start -end".
                signTimeTv.setText("服务时间：" + DateUtils.practiceServiceFormat(StringUtils.isEmpty(practiceAcitivityBean.getRegistrationStart()) ? "" : practiceAcitivityBean.getRegistrationStart()) + " -" + DateUtils.practiceServiceFormat(StringUtils.isEmpty(practiceAcitivityBean.getRegistrationDeadline()) ? "" : practiceAcitivityBean.getRegistrationDeadline()));
                loveTimeTv.setText(practiceAcitivityBean.getScore() + "分");
                // The participant block is hidden on every row of this list.
                holder.setVisible(R.id.person_layout, false);
                // SERVICE, RECRUIT, BEGINNING and any other status get the normal colours and the
                // "on" icon; NOT_BEGIN differs only in its icon.
                switch (practiceAcitivityBean.getStatus()) {
                    case "SERVICE":
                    case "RECRUIT":
                    case "BEGINNING":
                        titleTv.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        addressTv.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTimeTv.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        signTimeTv.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        inTv.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        numTv.setTextColor(getResources().getColor(R.color.global_base));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_on_icon)
                                .into(statusIv);
                        break;
                    case "NOT_BEGIN":
                        titleTv.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        addressTv.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTimeTv.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        signTimeTv.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        inTv.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        numTv.setTextColor(getResources().getColor(R.color.global_base));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_forecast_icon)
                                .into(statusIv);
                        break;
                    // Ended activities use the 60 percent colours on every text field, including
                    // the count.
                    case "END":
                        titleTv.setTextColor(getResources().getColor(R.color.global_black_lv1_60per));
                        addressTv.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        endTimeTv.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        signTimeTv.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        inTv.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        numTv.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_end_icon)
                                .into(statusIv);
                        break;
                    default:
                        titleTv.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        addressTv.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTimeTv.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        signTimeTv.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        inTv.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        numTv.setTextColor(getResources().getColor(R.color.global_base));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_on_icon)
                                .into(statusIv);
                        break;
                }
            }
        });
        // page is still 1 here, so the first request asks for page 1.
        if (isVolunteer) {
            mPresenter.getList(volId, page + "");
        } else {
            mPresenter.getPublicList(userName, page + "");
        }
    }

    private void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh always restarts from page 1.
                page = 1;
                if (isVolunteer) {
                    mPresenter.getList(volId, page + "");
                } else {
                    mPresenter.getPublicList(userName, page + "");
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more reuses the page advanced by the last success; a failed load more
                // leaves page unchanged, so the next attempt asks for the same page.
                if (isVolunteer) {
                    mPresenter.getList(volId, page + "");
                } else {
                    mPresenter.getPublicList(userName, page + "");
                }
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows a loading text while the request runs; setList and setError put
                // the retry text back.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                if (isVolunteer) {
                    mPresenter.getList(volId, page + "");
                } else {
                    mPresenter.getPublicList(userName, page + "");
                }
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mDataList directly, since that list backs the adapter; the
                // id is turned into a string for the router extras.
                Router.build("practice_act_detail")
                        .with("id", mDataList.get(position).getId() + "")
                        .with("userName", userName)
                        .with("title", mDataList.get(position).getName())
                        .go(PracticeScoreMyActivityFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void setList(List<PracticeAcitivityBean> dataList, boolean loadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Counts every successful answer. For example, a refresh that loads page 1 leaves page at
        // 2, and a load more that then loads page 2 leaves it at 3.
        page++;
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A first page or refresh replaces the rows, while load more appends to them.
            mDataList.clear();
        }
        // dataList must not be null, because addAll needs a collection to copy from.
        mDataList.addAll(dataList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String message, boolean loadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load more keeps the rows on screen and only stops the footer.
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // With no network, a fixed network message replaces the presenter's text. Otherwise a
            // message containing the "暂无" marker gets the empty-content image and any other gets
            // the error image, so message must be non-null on this path.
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
}
