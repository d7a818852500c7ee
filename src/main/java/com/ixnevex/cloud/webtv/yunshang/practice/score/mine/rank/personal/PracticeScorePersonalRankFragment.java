/*
 * Shows the score ranking of volunteers page by page and marks the row of the volunteer whose id
 * it was given. The view is inflated once in onCreateView. Setup and the first request for page 1
 * wait until the fragment is both prepared and visible, which lazyLoad checks from both
 * onCreateView and setUserVisibleHint. Pull-to-refresh and the retry button reset page to 1, and
 * load-more asks for the current page. The presenter answers through setList or setError, which
 * finish the refresh widgets and then update either the list or the loading mask.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.personal;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @包名: com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.personal
 * @类描述: 公益实践-积分首页-我的-总排行-个人排行Fragment
 */
public class PracticeScorePersonalRankFragment extends BaseFragment implements PracticeScorePersonalRankContract.PracticeScorePersonalRankView {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Fragment渲染View
     */
    private View view;
    /**
     * 判断当前Fragment页面是否初始化
     */
    private boolean mIsPrepared;
    /**
     * 判断当前Fragment页面是否初始化数据
     */
    private boolean mIsInited;
    /**
     * 当前页面P层逻辑桥梁
     */
    private PracticeScorePersonalRankPresenter mPresenter;

    /**
     * 用户ID
     */
    private String volId;
    /**
     * 页数
     */
    private int page = 1;
    /**
     * 数据源
     */
    private List<PracticeVolunteerBean> mDataList = new ArrayList<PracticeVolunteerBean>();
    /**
     * 通用适配器
     */
    private CommonAdapter commonAdapter;

    /**
     * onCreateView reads volId from the arguments on first inflate and overwrites any value set
     * here before that.
     */
    public void setVolId(String volId) {
        this.volId = volId;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only when view is null means a repeated onCreateView returns the existing view
        // without binding again or creating a second presenter.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_practice_score_personal_rank, null);
            //绑定初始化view
            ButterKnife.bind(this, view);
            // Requires arguments holding "volId", as newInstance supplies; without them
            // getArguments() returns null here.
            volId = getArguments().getString("volId");
            mPresenter = new PracticeScorePersonalRankPresenter(this);
            mIsPrepared = true;
            // Covers the case where the fragment is already visible when its view is created,
            // since the earlier setUserVisibleHint(true) call found mIsPrepared still false.
            lazyLoad();
        }
        return view;
    }

    /**
     * Stores volId under the "volId" key that onCreateView reads back.
     */
    public static PracticeScorePersonalRankFragment newInstance(String volId) {
        PracticeScorePersonalRankFragment practiceScorePersonalRankFragment = new PracticeScorePersonalRankFragment();
        Bundle args = new Bundle();
        args.putString("volId", volId);
        practiceScorePersonalRankFragment.setArguments(args);
        return practiceScorePersonalRankFragment;
    }

    /**
     * All three conditions must hold. For example, a visible fragment whose view is not yet
     * created does nothing, and a prepared fragment that is hidden also waits until it becomes
     * visible.
     */
    public void lazyLoad() {
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
        // Marked before setup, so any later visibility change that calls lazyLoad again cannot
        // rebuild the adapter or issue another first request.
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

    /**
     * 初始化View
     */
    private void initView() {
        // The mask stays in the loading state until setList or setError changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps mDataList itself, so setList changes that same list and then calls
        // notifyDataSetChanged.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<PracticeVolunteerBean>(getContext(), R.layout.item_practice_score_personal_rank, mDataList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(ViewHolder viewHolder, final PracticeVolunteerBean item, int position) {
                viewHolder.setText(R.id.name, item.getName());
                viewHolder.setText(R.id.score, item.getTotalScore() + "分");
                // volId is parsed as an int and compared with the row's id. Both branches set the
                // tag's visibility because a recycled row may still show the tag from an earlier
                // item.
                if (item.getId() == Integer.parseInt(volId)) {
                    viewHolder.setVisible(R.id.myself_tag, true);
                } else {
                    viewHolder.setVisible(R.id.myself_tag, false);
                }
                final TextView rankNum = viewHolder.getView(R.id.rank_num);
                rankNum.setText("No." + item.getRanking());
                final ImageView headIcon = viewHolder.getView(R.id.head_icon);
                // Ranks 1 to 3 show the head_three block with a circle-cropped avatar in
                // head_icon, a rank-specific colour and badge, and bold text. Every other rank
                // hides that block and loads the avatar uncropped into cover.
                switch (item.getRanking()) {
                    case 1:
                        viewHolder.setVisible(R.id.head_three, true);
                        viewHolder.setVisible(R.id.cover, false);
                        rankNum.setTextColor(getContext().getResources().getColor(R.color.practice_rank_one_color));
                        rankNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        viewHolder.setImageResource(R.id.head_tag, R.drawable.practice_score_personal_rank_one_icon);
                        Glide.with(PracticeScorePersonalRankFragment.this).load(item.getLogo())
                                .apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default).circleCrop())
                                .into(headIcon);
                        break;
                    case 2:
                        viewHolder.setVisible(R.id.head_three, true);
                        viewHolder.setVisible(R.id.cover, false);
                        rankNum.setTextColor(getContext().getResources().getColor(R.color.practice_rank_two_color));
                        rankNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        viewHolder.setImageResource(R.id.head_tag, R.drawable.practice_score_personal_rank_two_icon);
                        Glide.with(PracticeScorePersonalRankFragment.this).load(item.getLogo())
                                .apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default).circleCrop())
                                .into(headIcon);
                        break;
                    case 3:
                        viewHolder.setVisible(R.id.head_three, true);
                        viewHolder.setVisible(R.id.cover, false);
                        rankNum.setTextColor(getContext().getResources().getColor(R.color.practice_rank_three_color));
                        rankNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        viewHolder.setImageResource(R.id.head_tag, R.drawable.practice_score_personal_rank_three_icon);
                        Glide.with(PracticeScorePersonalRankFragment.this).load(item.getLogo())
                                .apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default).circleCrop())
                                .into(headIcon);
                        break;
                    default:
                        viewHolder.setVisible(R.id.head_three, false);
                        viewHolder.setVisible(R.id.cover, true);
                        final RoundedImageView cover = viewHolder.getView(R.id.cover);
                        // Recycled rows can come from a top-three row, so the colour and the
                        // typeface are reset here.
                        rankNum.setTextColor(getContext().getResources().getColor(R.color.global_black_lv2));
                        rankNum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        Glide.with(PracticeScorePersonalRankFragment.this).load(item.getLogo())
                                .apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default))
                                .into(cover);
                        break;
                }
            }
        });

        // This first request always asks for page 1, since page has not yet been advanced.
        mPresenter.getList(page + "");
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button text changes while the request runs. Both setList and setError set it
                // back to the retry text.
                loadMask.setReloadButtonText("加载中...");
                // Resetting to 1 makes the model report isLoadMore as false, so the answer
                // replaces the list or the mask instead of appending.
                page = 1;
                mPresenter.getList(page + "");
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same reset as retry: the refreshed first page replaces everything loaded so far.
                page = 1;
                mPresenter.getList(page + "");
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends page without changing it. After two successful loads page is 3, so page 3
                // is requested.
                mPresenter.getList(page + "");
            }
        });
    }

    @Override
    public void setList(List<PracticeVolunteerBean> list, boolean isLoadMore) {
        // The mask is switched to success first, which also hides an earlier error state once data
        // arrives.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // A first-page result clears the old rows before adding the new ones, while load-more
        // appends. In both cases the matching refresh animation is finished.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        // Advances page after every success. For example, a refresh that returns page 1 leaves
        // page at 2 for the next load-more.
        page++;
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String message, boolean isLoadMore) {
        // A load-more failure keeps the rows already shown and only shows a toast.
        if (isLoadMore) {
            refresh.finishLoadMore();
            // The network check comes first, so being offline takes priority over the server
            // message. A message containing "暂无" is the model's no-data message, which on later
            // pages means the list has ended.
            if (!NetUtil.isNetworkAvalible(getContext())) {
                showToast("网络异常，请检查您的网络！", 4);
            } else if (message.contains("暂无")) {
                showToast("暂无更多志愿者！", 4);
            } else {
                showToast(message, 4);
            }
        } else {
            // A first-page failure replaces the content with the error mask. The image shown
            // depends on the cause: no network, no data, or any other failure.
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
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
