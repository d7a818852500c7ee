/*
 * Shows a paged, pull-to-refresh list of practice streets for one instId and type, and loads
 * nothing until the fragment is visible and its view is built. onCreateView inflates the view once
 * and creates the presenter. lazyLoad then runs initView and setListener a single time, and
 * initView requests page 1. Each request passes from presenter to model to HTTP, and the answer
 * comes back through setList or setError, which stop the refresh or load-more spinner and update
 * the loading mask. The page counter is shared by all request paths: reload and refresh reset it
 * to 1, and each delivered page advances it.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.SpanUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SubStreetFragment extends BaseFragment implements SubStreetContract.SubStreetView {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private View view;
    /**
     * Set once the view is inflated and bound, because initView touches the bound views and must
     * not run before that.
     */
    private boolean mIsPrepared;
    /**
     * Stays true after the first load, so later visibility changes don't rebuild the adapter or
     * register the listeners again.
     */
    private boolean mIsInited;

    private SubStreetPresenter mPresenter;

    private List<PracticeListBean> mDataList = new ArrayList<>();
    /**
     * Next page to request, sent as a string. Reload and refresh reset it to 1, and setList
     * increments it after each delivered page, so once pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;

    private CommonAdapter commonAdapter;
    private String instId, type;

    /**
     * A value set here before the first onCreateView is replaced by the "instId" argument read
     * there.
     */
    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the inflated view across calls, so binding, presenter creation and the first load
        // happen only once per fragment instance.
        if (view == null){
            view = inflater.inflate(R.layout.fragment_substreet, null);
            ButterKnife.bind(this, view);
            instId = getArguments().getString("instId");
            type = getArguments().getString("type");
            mIsPrepared = true;
            mPresenter = new SubStreetPresenter(this);
            // Covers a fragment that became visible before its view existed: the earlier lazyLoad
            // call did nothing because mIsPrepared was still false.
            lazyLoad();
        }
        return view;
    }

    public static SubStreetFragment newInstance(String instId, String type) {
        SubStreetFragment fragment = new SubStreetFragment();
        Bundle args = new Bundle();
        args.putString("instId", instId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void lazyLoad() {
        // Loads only when all three hold: visible to the user, view prepared, not yet loaded.
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
        // initView must run before setListener, because setListener registers the item click on
        // commonAdapter, which initView creates.
        mIsInited = true;
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can arrive before onCreateView; lazyLoad then waits until mIsPrepared is set.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initView() {
        // The mask shows the loading state until the first setList or setError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recycleView.setLayoutManager(manager);
        // The adapter renders mDataList itself, so setList changes that list in place and then
        // notifies the adapter.
        commonAdapter = new CommonAdapter<PracticeListBean>(getContext(), R.layout.item_practice_street_list, mDataList) {

            @Override
            protected void convert(ViewHolder holder, PracticeListBean bean, int position) {
                RoundedImageView cover = holder.getView(R.id.cover);
                // The same default cover is used as the placeholder and as the image on load
                // failure.
                Glide.with(getContext().getApplicationContext())
                        .load(bean.getLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)).into(cover);
                holder.setText(R.id.title, bean.getName());
                holder.setText(R.id.score, "文明积分：" + bean.getScore() + "分");
                holder.setText(R.id.act, "活动：" + bean.getActTotal() + "场");
                holder.setText(R.id.vol, "志愿者：" + bean.getVolTotal() + "人");
                holder.setText(R.id.adress, bean.getAddress());
                holder.setText(R.id.phone, bean.getTelephoneNum());

                // The score line is hidden when type is "2" and shown otherwise. Both branches set
                // it because row holders are recycled.
                if (type.equals("2")) {
                    holder.setVisible(R.id.score, false);
                } else {
                    holder.setVisible(R.id.score, true);
                }
                // The activity line and its divider appear only when the bean has an activity with
                // a non-null status. The else branch hides them again for recycled rows.
                if (bean.getAct() != null && bean.getAct().getStatus() != null) {
                    holder.setVisible(R.id.activity, true);
                    holder.setVisible(R.id.divider_line, true);
                    TextView activityText = holder.getView(R.id.activity);
                    SpanUtils utils = new SpanUtils(getContext());
                    // Each known status prepends its own label in the highlighted style. An
                    // unrecognised status adds no label, and only the activity name is shown.
                    switch (bean.getAct().getStatus()) {
                        case "NOT_BEGIN":
                            utils.append("未开始：").setSpans(new TextAppearanceSpan(getActivity(), R.style.practice_activity_txt_on));
                            break;
                        case "RECRUIT":
                            utils.append("招募中：").setSpans(new TextAppearanceSpan(getActivity(), R.style.practice_activity_txt_on));
                            break;
                        case "SERVICE":
                            utils.append("服务中：").setSpans(new TextAppearanceSpan(getActivity(), R.style.practice_activity_txt_on));
                            break;
                        case "BEGINNING":
                            utils.append("进行中：").setSpans(new TextAppearanceSpan(getActivity(), R.style.practice_activity_txt_on));
                            break;
                        case "END":
                            utils.append("已结束：").setSpans(new TextAppearanceSpan(getActivity(), R.style.practice_activity_txt_on));
                            break;
                    }
                    // The activity name follows in the plain style, so a RECRUIT activity shows
                    // the recruiting label and then the name.
                    utils.append(bean.getAct().getName()).setSpans(new TextAppearanceSpan(getContext(), R.style.practice_activity_txt_off));
                    activityText.setText(utils.create());
                } else {
                    holder.setVisible(R.id.activity, false);
                    holder.setVisible(R.id.divider_line, false);
                }
            }
        };
        recycleView.setAdapter(commonAdapter);
        // The first request goes out with page still 1, so its result arrives as a first page and
        // not as a load-more.
        mPresenter.getList(instId, type, page + "");
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // This button text stays in place until setList or setError restores the retry
                // text.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                mPresenter.getList(instId, type, page + "");
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the model report isLoadMore false, so setList clears the
                // list before adding to it.
                page = 1;
                mPresenter.getList(instId, type, page + "");
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current page value, which setList has already moved one past the
                // last page loaded.
                mPresenter.getList(instId, type, page + "");
            }
        });

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Passes instId as "id" along with the tapped bean's id and name. position indexes
                // mDataList, which is the adapter's own data.
                Router.build("practice_street_detail")
                        .with("id", instId)
                        .with("streetId", mDataList.get(position).getId() + "")
                        .with("title", mDataList.get(position).getName())
                        .go(SubStreetFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    @Override
    public void setList(List<PracticeListBean> list, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            loadMask.setStatus(LoadingLayout.Success);
            refresh.finishRefresh();
            mDataList.clear();
        }
        // Advanced on both paths: a refresh that loads page 1 leaves page at 2 for the next
        // load-more.
        page++;
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String message, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkAvalible(getContext())) {
                showToast("网络异常，请检查您的网络！", 4);
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            if (!NetUtil.isNetworkAvalible(getContext())) {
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
    }
}
