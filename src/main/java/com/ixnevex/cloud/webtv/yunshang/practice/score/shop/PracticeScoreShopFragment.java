/*
 * Shows shop items in a two-column grid with pull-to-refresh and load-more. The first load is lazy
 * and happens only once: it starts when the view exists and the user-visible hint is true.
 * initView then builds the adapter and requests page 1, and setListener wires reload, refresh,
 * load-more and item clicks. Requests go through PracticeScoreShopPresenter, whose model answers
 * through setList or setError. page holds the next page to fetch, and only a successful setList
 * advances it.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.shop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeShopListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PracticeScoreShopFragment extends BaseFragment implements PracticeScoreShopContract.PracticeScoreShopView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    /**
     * Cached root view; onCreateView returns it on later calls, so binding, presenter creation and
     * loading are not repeated.
     */
    private View view;
    private PracticeScoreShopPresenter mPresenter;
    // 是否已被加载过一次，第二次就不再去请求数据了
    private boolean mIsInited;
    // 标志位，标志已经初始化完成
    private boolean mIsPrepared;

    /**
     * Backing list shared with the adapter; only setList changes it, and it then notifies the
     * adapter.
     */
    private List<PracticeShopListBean> mDataList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * Next page to request, sent as text. It starts at 1; after the first batch it is 2, so the
     * next load-more asks for "2".
     */
    private int page = 1;
    /**
     * Passed on as "volId" to the detail page; no request in this screen uses it.
     */
    private String volId;
    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVolId(String volId) {
        this.volId = volId;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_practice_score_shop, null);
            ButterKnife.bind(this, view);
            mPresenter = new PracticeScoreShopPresenter(this);
            // mIsPrepared must be set before lazyLoad, or the call below would return without
            // loading.
            mIsPrepared = true;
            lazyLoad();
        }
        return view;
    }

    public static PracticeScoreShopFragment newInstance(String userName, String volId) {
        PracticeScoreShopFragment myFragment = new PracticeScoreShopFragment();
        myFragment.setUserName(userName);
        myFragment.setVolId(volId);
        return myFragment;
    }

    public void lazyLoad() {
        // Waits while the fragment is hidden, waits when a hint call arrives before onCreateView,
        // and does nothing once loading has started.
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {
            return;
        }
        loadData();
    }

    private void loadData() {
        // Set first, so that no later lazyLoad call can start the load again.
        mIsInited = true;
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();

        }
    }

    private void initView() {
        // The loading state covers the grid until the first setList or setError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        // Two items per row.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<PracticeShopListBean>(getContext(), R.layout.item_practice_score_shop_list, mDataList) {
            @Override
            protected void convert(ViewHolder holder, PracticeShopListBean bean, int position) {
                ImageView cover = holder.getView(R.id.cover);
                // The cover shows the default cover drawable while it loads and when loading
                // fails.
                Glide.with(PracticeScoreShopFragment.this)
                        .load(bean.getItemPic()).apply(new RequestOptions()
                        .error(R.drawable.cover_normal_default)
                        .placeholder(R.drawable.cover_normal_default))
                        .into(cover);

                holder.setText(R.id.title, bean.getItemName());
                // Appending "" passes the point value to setText as text.
                holder.setText(R.id.score, bean.getPoint() + "");
                holder.setText(R.id.exchange_num, bean.getReceipt() + "人已兑换");

            }
        });
        // First request is page 1; the model treats "1" as not load-more, so its reply replaces
        // the list.
        mPresenter.getList(page + "");
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Reload and refresh both restart at page 1, so their reply replaces the list
                // instead of appending.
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
                // Uses page without changing it; if the request fails, page stays the same and the
                // next load-more asks for that page again.
                mPresenter.getList(page + "");
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Opens the detail route with the clicked item's id plus userName and volId.
                // position indexes mDataList, which holds the same items the adapter shows.
                Router.build("practice_score_shop_detail").with("userName", userName).with("id", mDataList.get(position).getId() + "").with("volId", volId).go(PracticeScoreShopFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setList(List<PracticeShopListBean> list, boolean isLoadMore) {
        // Restores the retry label that onReload switched to a loading text.
        loadMask.setReloadButtonText("点击重试~");
        // Load-more appends. Otherwise the mask is cleared and the old items are removed first, so
        // a refresh replaces the list. Example: page 1 returns 10 items, so page becomes 2 with 10
        // in the list; page 2 returns 10 more, so page becomes 3 with 20 in the list.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            loadMask.setStatus(LoadingLayout.Success);
            refresh.finishRefresh();
            mDataList.clear();
        }
        page++;
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String errorText, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more keeps the list and only shows a toast; the network check picks
        // between the network message and errorText.
        if (isLoadMore) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkAvalible(getContext())) {
                showToast("网络异常，请检查您的网络！", 4);
            } else {
                showToast(errorText, 4);
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            if (!NetUtil.isNetworkAvalible(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // Empty replies from the model carry a text containing "暂无", which selects the
                // empty-content image instead of the error image.
                if (errorText.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(errorText);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(errorText);
                }
            }
        }
    }
}
