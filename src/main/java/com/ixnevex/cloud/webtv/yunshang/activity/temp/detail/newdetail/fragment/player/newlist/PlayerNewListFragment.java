/*
 * Player list tab for one activity, given by the "actId" argument. The sort order, the keyword and
 * the last accepted page live in fields, and every reload goes through load, which passes them to
 * the presenter along with a page number. showPlayers replaces the list on page 1 and appends
 * otherwise, updates the three counters and picks Empty or Success. showError only takes over the
 * screen when no rows are shown yet. Setup happens in onFristVisible, so nothing is fetched until
 * the tab is first visible.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.ActivityBaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PlayerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPlayerList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情的选手列表页签（参数 actId）：参赛人数、总票数、访问量，选手分页列表；
 * 按时间或按票数排序，按名字搜索，清除搜索回到列表。
 */
public class PlayerNewListFragment extends ActivityBaseFragment implements PlayerNewListContract.PlayerNewListView {
    RecyclerView mPlayerListRecyle;
    SmartRefreshLayout mPlayerListRefresh;
    LoadingLayout mPlayerListLoading;
    TextView participant;
    TextView votenum;
    TextView amountnum;
    TextView sorttext;
    EditText edit_search;
    ImageView search_clear;
    ImageView sortimg;
    RelativeLayout topLayout;

    private PlayerNewListPresenter presenter;
    private String actId;
    /**
     * False sorts by time and true by votes; it has no effect while a keyword is set.
     */
    private boolean byVote;
    /**
     * Empty means no search; onclick sets it to the trimmed search text.
     */
    private String keyword = "";
    /**
     * Last page whose result was accepted; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Backs the adapter and is only cleared or appended to.
     */
    private final List<PlayerBean> players = new ArrayList<>();

    public static PlayerNewListFragment newInstance(String actId) {
        PlayerNewListFragment fragment = new PlayerNewListFragment();
        Bundle args = new Bundle();
        args.putString("actId", actId);
        fragment.setArguments(args);
        return fragment;
    }

    public void onclick(View view) {
        // Each branch reloads from page 1, because changing the sort or the filter makes the pages
        // already loaded meaningless.
        switch (view.getId()) {
            case R.id.sorttext:
            case R.id.sortimg:
                // Flips the order and shows the matching label.
                byVote = !byVote;
                sorttext.setText(byVote ? "按票数" : "按时间");
                load(1);
                break;
            case R.id.search:
                // Searching with an empty box sets keyword to "", which reloads the sorted list.
                keyword = edit_search.getText().toString().trim();
                load(1);
                break;
            case R.id.search_clear:
                edit_search.setText("");
                keyword = "";
                load(1);
                break;
        }
    }

    /**
     * The parameter shadows the page field; the field changes only when showPlayers accepts a
     * result.
     */
    private void load(int page) {
        presenter.getPlayers(actId, byVote, keyword, page);
    }

    @Override
    protected void create() {
        actId = getArguments().getString("actId");
        presenter = new PlayerNewListPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_new_list, container, false);
    }

    @Override
    protected void onFristVisible() {
        // The adapter and the refresh listeners are set here, on first visibility, rather than in
        // createView.
        mPlayerListRecyle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPlayerListRecyle.setAdapter(new CommonAdapter<PlayerBean>(getActivity(), R.layout.item_player_new_list, players) {
            @Override
            protected void convert(ViewHolder holder, PlayerBean bean, int position) {
                // For example, player number 3 renders as "3号 " followed by the name.
                holder.setText(R.id.player_name, bean.getNumber() + "号 " + bean.getName());
                holder.setText(R.id.player_votes, bean.getVotes() + "票");
            }
        });
        mPlayerListRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(1);
            }
        });
        mPlayerListRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with page at 2, load-more asks for page 3.
                load(page + 1);
            }
        });
        mPlayerListLoading.setStatus(LoadingLayout.Loading);
        load(1);
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void onHide() {
    }

    @Override
    public void showPlayers(JsonPlayerList.DataBean data, int page) {
        mPlayerListRefresh.finishRefresh();
        mPlayerListRefresh.finishLoadMore();
        participant.setText(String.valueOf(data.getPlayerNum()));
        votenum.setText(String.valueOf(data.getVoteNum()));
        amountnum.setText(String.valueOf(data.getVisitNum()));
        if (page == 1) {
            players.clear();
        }
        // An empty later page is not accepted, so page stays where it was. At page 2, an empty
        // answer for page 3 leaves page at 2, and the next load-more asks for page 3 again. A
        // non-null page 1 is always accepted, even when empty, so the list can become empty.
        if (data.getList() != null && (page == 1 || !data.getList().isEmpty())) {
            this.page = page;
            players.addAll(data.getList());
        }
        mPlayerListRecyle.getAdapter().notifyDataSetChanged();
        // Empty whenever the combined list holds no players.
        mPlayerListLoading.setStatus(players.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    @Override
    public void showError(String message) {
        mPlayerListRefresh.finishRefresh();
        mPlayerListRefresh.finishLoadMore();
        // When rows are already shown, a failed refresh or load-more keeps them and only stops the
        // indicators.
        if (players.isEmpty()) {
            mPlayerListLoading.setStatus(LoadingLayout.Error);
            mPlayerListLoading.setErrorText(message);
        }
    }
}
