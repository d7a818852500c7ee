/*
 * Shows the user's exchanged items as a paged, pull-to-refresh list and opens a popup with an
 * item's code. Setup is lazy: onCreateView inflates once and marks the fragment prepared, and
 * lazyLoad builds the list and sends the first request only when the fragment is both prepared and
 * visible, and never more than once. Requests go through the presenter to the model, which answers
 * with setList or setError. page holds the next page to request and only advances on success.
 * mDataList backs the adapter and is replaced by a first-page result, while later pages are
 * appended.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.shopping;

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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeScoreMyShoppingBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PracticeScoreMyShoppingFragment extends BaseFragment implements PracticeScoreMyShoppingContract.PracticeScoreMyShoppingView {

    private View view;
    private String volId;
    /**
     * Set once the list has been built and the first request sent, so lazyLoad never repeats the
     * work.
     */
    private boolean mIsInited;
    /**
     * True once views are bound and the presenter exists; before that point a visibility change
     * must not touch any views.
     */
    private boolean mIsPrepared;
    /**
     * Next page to request, starting at 1. Refresh and reload reset it to 1, and every successful
     * result increments it.
     */
    private int page = 1;

    private List<PracticeScoreMyShoppingBean> mDataList = new ArrayList<>();

    private PracticeScoreMyShoppingPresenter mPresenter;
    private CommonAdapter commonAdapter;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    public void setVolId(String volId) {
        this.volId = volId;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in this field and returned again if the view is asked for
        // twice, so binding and the first load happen once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_practice_score_my_shopping, null);
            ButterKnife.bind(this, view);
            volId = getArguments().getString("volId");
            mPresenter = new PracticeScoreMyShoppingPresenter(this);
            mIsPrepared = true;
            lazyLoad();
        }
        return view;
    }

    /**
     * Use this instead of the constructor so that volId is set; the id is kept in the arguments,
     * which the system keeps when it recreates the fragment, and onCreateView reads it.
     */
    public static PracticeScoreMyShoppingFragment newInstance(String id) {
        PracticeScoreMyShoppingFragment myShoppingFragment = new PracticeScoreMyShoppingFragment();
        Bundle args = new Bundle();
        args.putString("volId", id);
        myShoppingFragment.setArguments(args);
        return myShoppingFragment;
    }

    public void lazyLoad() {
        // All three conditions must hold: visible, views ready, and not yet loaded. onCreateView
        // and setUserVisibleHint both call this method, so whichever of them happens last starts
        // the load.
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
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
        // The loading mask stays up until the first setList or setError arrives.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<PracticeScoreMyShoppingBean>(getContext(), R.layout.item_practice_score_my_shopping, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final PracticeScoreMyShoppingBean bean, int position) {
                TextView state = holder.getView(R.id.state);
                // Redeemed items show the disabled state label and hide the exchange button.
                // Unredeemed items show the button, which opens the code popup.
                if (bean.isUseState()) {
                    state.setEnabled(false);
                    state.setText("已领取");
                    holder.setVisible(R.id.exchange_btn, false);
                } else {
                    state.setEnabled(true);
                    state.setText("未领取");
                    holder.setVisible(R.id.exchange_btn, true);
                }
                final ImageView cover = holder.getView(R.id.cover);
                // The cover uses the default image both while it loads and if loading fails.
                Glide.with(PracticeScoreMyShoppingFragment.this).load(bean.getItem().getItemPic()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(cover);
                holder.setText(R.id.title, bean.getItem().getItemName());
                holder.setText(R.id.score, bean.getPoint() + "");
                holder.setText(R.id.date, DateUtils.practiceShoppingFormat(bean.getCreateTime()));
                holder.setOnClickListener(R.id.exchange_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PracticeScoreShoppingPop practiceScoreShoppingPop = new PracticeScoreShoppingPop(getActivity(), bean);
                        practiceScoreShoppingPop.setDismissWhenTouchOuside(true);
                        practiceScoreShoppingPop.showPopupWindow();
                    }
                });
            }
        });

        // The first request asks for page 1, and its result comes back through setList or
        // setError.
        mPresenter.getList(volId, page + "");
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Resets to page 1 so that the result replaces the whole list.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                mPresenter.getList(volId, page + "");
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getList(volId, page + "");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here, so this asks for the page after the last successful one.
                mPresenter.getList(volId, page + "");
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping a row opens the popup only for redeemed items; unredeemed rows open it
                // through their exchange button.
                if (mDataList.get(position).isUseState()) {
                    PracticeScoreShoppingPop pop = new PracticeScoreShoppingPop(getActivity(), mDataList.get(position));
                    pop.setDismissWhenTouchOuside(true);
                    pop.showPopupWindow();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setList(List<PracticeScoreMyShoppingBean> list, boolean isLoadMore) {
        // Restores the retry text that onReload changed to its loading text.
        loadMask.setReloadButtonText("点击重试~");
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
    public void setError(String error, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A load-more failure keeps the list and only shows a toast, which uses the network
        // message when there is no connection.
        if (isLoadMore) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkAvalible(getContext())) {
                showToast("网络异常，请检查您的网络！", 4);
            } else {
                showToast(error, 4);
            }
        } else {
            refresh.finishRefresh();
            // A first-page failure replaces the list area with the error mask, whose retry button
            // resets to page 1.
            loadMask.setStatus(LoadingLayout.Error);
            if (!NetUtil.isNetworkAvalible(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // The model's empty-result message contains this text, so an empty first page
                // shows the empty-content image rather than the error image.
                if (error.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(error);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(error);
                }
            }
        }
    }
}
