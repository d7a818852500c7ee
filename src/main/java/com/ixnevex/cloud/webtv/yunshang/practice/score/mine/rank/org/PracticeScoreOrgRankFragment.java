/*
 * Shows a paged, pull-to-refresh list of ranked entries, each with a name, a total score, an org
 * ranking and a logo. The entry whose id matches volId is tagged as the user's own. The fragment
 * builds its view once and waits until it is both created and visible before it installs the
 * adapter and asks the presenter for page 1. Results come back through setList or setError, which
 * end the refresh or load-more gesture. The shared page counter decides which page the next
 * refresh, load-more or reload asks for.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.org;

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
import com.ixnevex.cloud.webtv.yunshang.utils.glideUtil.GlideCircleTransform;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PracticeScoreOrgRankFragment extends BaseFragment implements PracticeScoreOrgRankContract.PracticeScoreOrgRankView {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    private PracticeScoreOrgRankPresenter mPresenter;
    /**
     * True once onCreateView has bound the views and built the presenter; lazyLoad does nothing
     * before that.
     */
    private boolean mIsPrepared;
    /**
     * Set by loadData so that setup and its first request run at most once, however often the
     * fragment becomes visible again.
     */
    private boolean mIsInited;

    private List<PracticeVolunteerBean> mDataList = new ArrayList<>();
    private View view;
    private CommonAdapter commonAdapter;
    /**
     * The next page to request. Refresh and reload reset it to 1, and only a successful setList
     * advances it, so a failed load-more retries the same page.
     */
    private int page = 1;
    private String volId;

    /**
     * onCreateView later replaces this value with the one from the arguments, so the value set
     * here lasts only if this is called after that.
     */
    public void setVolId(String volId) {
        this.volId = volId;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again, so binding, presenter creation and
        // argument reading happen once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_practice_score_personal_rank, null);
            ButterKnife.bind(this, view);
            // Needs the arguments bundle set by newInstance.
            volId = getArguments().getString("volId");
            mPresenter = new PracticeScoreOrgRankPresenter(this);
            mIsPrepared = true;
            // Handles a fragment that is already visible when its view is created; otherwise
            // setUserVisibleHint starts the load later.
            lazyLoad();
        }
        return view;
    }

    public static PracticeScoreOrgRankFragment newInstance(String volId) {
        PracticeScoreOrgRankFragment fragment = new PracticeScoreOrgRankFragment();
        Bundle args = new Bundle();
        args.putString("volId", volId);
        fragment.setArguments(args);
        return fragment;
    }

    public void lazyLoad() {
        // Both conditions are needed because the visibility hint can arrive before onCreateView,
        // while the bound views are still null.
        if (getUserVisibleHint() && mIsPrepared) {
            if (mIsInited) {
                return;
            }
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
        // The mask stays in its loading state until the first setList or setError changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds mDataList itself, so setList changes that same list in place rather
        // than replacing it.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<PracticeVolunteerBean>(getContext(), R.layout.item_practice_score_personal_rank, mDataList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(ViewHolder holder, PracticeVolunteerBean bean, int position) {
                holder.setText(R.id.name, bean.getName());
                holder.setText(R.id.score, bean.getTotalScore() + "分");
                // volId must parse as an integer here. The tag is set both ways because rows are
                // recycled.
                if (bean.getId() == Integer.parseInt(volId)) {
                    holder.setVisible(R.id.myself_tag, true);
                } else {
                    holder.setVisible(R.id.myself_tag, false);
                }
                TextView texRank = holder.getView(R.id.rank_num);
                texRank.setText("No." + bean.getOrgRanking());
                ImageView headIcon = holder.getView(R.id.head_icon);
                // Ranks 1 to 3 show the head_three frame with the logo in head_icon and a coloured
                // bold rank. Any other rank hides that frame and loads the logo into the rounded
                // cover view. For example, rank 2 gets the second colour and medal, and rank 7
                // gets plain black text.
                switch (bean.getOrgRanking()) {
                    case 1:
                        holder.setVisible(R.id.head_three, true);
                        holder.setVisible(R.id.cover, false);
                        texRank.setTextColor(getContext().getResources().getColor(R.color.practice_rank_one_color));
                        texRank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        holder.setImageResource(R.id.head_tag, R.drawable.practice_score_personal_rank_one_icon);
                        Glide.with(PracticeScoreOrgRankFragment.this).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default).circleCrop()).into(headIcon);
                        break;
                    case 2:
                        holder.setVisible(R.id.head_three, true);
                        holder.setVisible(R.id.cover, false);
                        texRank.setTextColor(getContext().getResources().getColor(R.color.practice_rank_two_color));
                        texRank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        holder.setImageResource(R.id.head_tag, R.drawable.practice_score_personal_rank_two_icon);
                        Glide.with(PracticeScoreOrgRankFragment.this).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default).circleCrop()).into(headIcon);
                        break;
                    case 3:
                        holder.setVisible(R.id.head_three, true);
                        holder.setVisible(R.id.cover, false);
                        texRank.setTextColor(getContext().getResources().getColor(R.color.practice_rank_three_color));
                        texRank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        holder.setImageResource(R.id.head_tag, R.drawable.practice_score_personal_rank_three_icon);
                        // Rank 3 rounds the logo with GlideCircleTransform, while ranks 1 and 2
                        // use circleCrop.
                        Glide.with(PracticeScoreOrgRankFragment.this).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default).transform(new GlideCircleTransform())).into(headIcon);
                        break;
                    default:
                        holder.setVisible(R.id.head_three, false);
                        holder.setVisible(R.id.cover, true);
                        RoundedImageView roundedImageView = holder.getView(R.id.cover);
                        // A recycled row can come from a top-three row, so colour and typeface
                        // are reset here.
                        texRank.setTextColor(getContext().getResources().getColor(R.color.global_black_lv2));
                        texRank.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        Glide.with(PracticeScoreOrgRankFragment.this).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default)).into(roundedImageView);
                        break;
                }
            }
        });

        // The first request is sent only after the adapter is installed, so setList always finds
        // commonAdapter set.
        mPresenter.getList(volId, "" + page);
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // A reload from the error mask always starts again from page 1, which the model
                // reports as a non-load-more result.
                page = 1;
                mPresenter.getList(volId, "" + page);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getList(volId, "" + page);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already points past the last page that loaded, for example 3 after pages 1
                // and 2 succeeded.
                mPresenter.getList(volId, "" + page);
            }
        });


    }

    @Override
    public void setList(List<PracticeVolunteerBean> list, boolean loadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // The model derives loadMore from the requested page, so it is false exactly for page 1.
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A page-1 result replaces the whole list, so rows from before a refresh disappear.
            mDataList.clear();
        }
        // After page 1 loads, this makes the next load-more ask for page 2.
        ++page;
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String message, boolean loadMore) {
        if (loadMore) {
            refresh.finishLoadMore();
            // The network check comes before the message is read, so an offline device always gets
            // the network toast.
            if (!NetUtil.isNetworkAvalible(getContext())) {
                showToast("网络异常，请检查您的网络！", 4);
                return;
            }
            // The model's empty-result message contains this marker, so reaching the end of the
            // list gives a "no more" toast instead of the raw text.
            if (message.contains("暂无")) {
                showToast("暂无更多志愿者！", 4);
            } else {
                showToast(message, 4);
            }
        } else {
            refresh.finishRefresh();
            // A failed page 1 leaves mDataList as it was while the mask switches to its error
            // state.
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkAvalible(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
                return;
            }
            // An empty result gets the empty-content image. Any other failure gets the
            // error-content image. Both show the message.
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
