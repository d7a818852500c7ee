/*
 * Shows the entries under one section as rows with a cover and a title, and opens the
 * column_detail route when a row is tapped. Loading is lazy. onCreateView inflates and binds once
 * and marks the fragment prepared, and setUserVisibleHint tries again when the fragment becomes
 * visible. As a result the list is only built and requested once the fragment is both visible and
 * prepared, and only the first time. Data flows from the presenter's getList through the model
 * back into setList or setError, which switch the LoadingLayout to its success or error state.
 */
package com.ixnevex.cloud.webtv.yunshang.news.column;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ColumnNewsListFragment extends BaseFragment implements ColumnNewsListContract.ColumnNewsListView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    private ColumnNewsListPresenter mPresenter;
    /**
     * Set once the view exists; lazyLoad needs it because a visibility hint can arrive before
     * onCreateView.
     */
    private boolean mIsPrepared;
    /**
     * Guards loadData so the adapter, the listeners and the first request are set up at most once.
     */
    private boolean mIsInited;
    /**
     * Once inflated, onCreateView returns this same view again instead of inflating and binding a
     * new one.
     */
    private View view;
    private String sectionId;
    /**
     * Backing list shared with the adapter; setList only changes it in place, so the adapter keeps
     * the same reference.
     */
    private List<UnionBean> mDataList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * 0 selects item_column_list rows, and any other value selects item_column_list2.
     */
    private int type;

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_column_list, null);
            ButterKnife.bind(this, view);
            mIsPrepared = true;
            mPresenter = new ColumnNewsListPresenter(this);
            // Covers the case where the fragment was already visible before its view was created.
            lazyLoad();
        }
        return view;
    }

    public static ColumnNewsListFragment newInstance(String sectionId) {
        ColumnNewsListFragment columnNewsListFragment = new ColumnNewsListFragment();
        columnNewsListFragment.setSectionId(sectionId);
        columnNewsListFragment.setType(0);
        return columnNewsListFragment;
    }

    public static ColumnNewsListFragment newInstance(String sectionId, int type) {
        ColumnNewsListFragment columnNewsListFragment = new ColumnNewsListFragment();
        columnNewsListFragment.setSectionId(sectionId);
        columnNewsListFragment.setType(type);
        return columnNewsListFragment;
    }

    public void lazyLoad() {
        // All three must hold: a fragment that is visible but has no view yet does nothing, and a
        // visible call after the first load also does nothing.
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
        // Set before setup so later lazyLoad calls skip it.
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
        loadMask.setStatus(LoadingLayout.Loading);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_leader_divider));
        recycleView.addItemDecoration(dividerItemDecoration);
        int layout = type == 0 ? R.layout.item_column_list : R.layout.item_column_list2;
        recycleView.setAdapter(commonAdapter = new CommonAdapter<UnionBean>(getContext(), layout, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final UnionBean unionBean, int position) {
                holder.setText(R.id.title, unionBean.getName());
                RoundedImageView imageView = holder.getView(R.id.cover);
                // Glide gets the application context, and the same default drawable is shown while
                // the logo loads and when it fails.
                Glide
                        .with(getContext().getApplicationContext())
                        .load(unionBean.getLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_large_default)
                                .error(R.drawable.cover_large_default))
                        .into(imageView);
            }
        });
        // The first request is made only after the adapter is attached, so setList finds
        // commonAdapter already set.
        mPresenter.getList(sectionId);
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The label shows that a retry is running; setList and setError both reset it to
                // the normal retry text.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getList(sectionId);
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mDataList directly, which matches the rows because the
                // adapter shows that same list.
                Router.build("column_detail")
                        .with("title", mDataList.get(position).getName())
                        .with("id", mDataList.get(position).getId())
                        .with("cover", mDataList.get(position).getLogo())
                        .go(ColumnNewsListFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setList(List<UnionBean> list) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // The list is replaced, not appended to, so each load shows only the latest entries.
        mDataList.clear();
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String message) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        // With no network the message argument is ignored and a network error is shown. Otherwise
        // a message containing 暂无, such as 暂无任何内容！ from the model, gets the empty-content image,
        // and any other message gets the content-error image.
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
