/*
 * Screen with a row of topic tabs above a paged list of items. onCreate asks the presenter for
 * topics; setTopic, also reached with an empty list when no topics exist, rebuilds the tabs with
 * 全部 first and loads the first page for the current plate. Tapping a tab sets mPlateId and reloads
 * from brokeId "0"; scrolling to the end asks for the next page using the last item's id. The
 * presenter answers through setDatas, which replaces or appends, or through setDataError and
 * setError, whose numeric codes choose between a toast, the empty state and the error state.
 */
package com.ixnevex.cloud.webtv.yunshang.scoop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonScoopList;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonScoopTopic;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * 爆料首页（路由 scoop）：话题标签（"全部" 即 plateId -1）与分页的爆料列表。
 */
public class ScoopHomeActivity extends BaseActivity implements ScoopHomeContract.ScoopHomeView {
    private ScoopHomePresenter mPresenter;
    private LinearLayout mTabs;
    private LoadingLayout mLoading;
    private SmartRefreshLayout mRefresh;
    private RecyclerView mList;
    /**
     * Backing list shared with the adapter, so it is only cleared and added to.
     */
    private List<JsonScoopList.DataBean> mDatas = new ArrayList<>();
    /**
     * Plate id of the selected tab; "-1" is the all-items tab and the starting value.
     */
    private String mPlateId = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoop_home);
        mTabs = findViewById(R.id.scoop_tabs);
        mLoading = findViewById(R.id.load_mask);
        mRefresh = findViewById(R.id.refresh);
        mList = findViewById(R.id.recyclerView);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(new CommonAdapter<JsonScoopList.DataBean>(this, R.layout.item_scoop, mDatas) {
            @Override
            protected void convert(ViewHolder holder, JsonScoopList.DataBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The id of the last loaded item is the cursor for the next page: if the last
                // shown item has id 120, "120" is sent as brokeId.
                loadList(String.valueOf(mDatas.get(mDatas.size() - 1).getId()));
            }
        });
        mLoading.setStatus(LoadingLayout.Loading);
        mPresenter = new ScoopHomePresenter(this);
        mPresenter.getTopic(true);
    }

    private void loadList(String brokeId) {
        // Each request carries the stored userName, the current plate and the cursor; "0" asks for
        // the first page.
        mPresenter.getDatas((String) AppContext.getApp().getConValue("userName"), mPlateId, brokeId);
    }

    private void addTab(String name, final String plateId) {
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_scoop_tab, mTabs, false);
        tab.setText(name);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlateId = plateId;
                // A tab change turns load-more back on, since reaching the end of a plate turns it
                // off.
                mRefresh.setEnableLoadMore(true);
                loadList("0");
            }
        });
        mTabs.addView(tab);
    }

    @Override
    public void setError(int code, String msg) {
        // 0/4 首次加载失败；2/3 无话题，只显示 "全部"；1/5 之后的加载失败
        if (code == 0 || code == 4) {
            mLoading.setErrorText(msg);
            mLoading.setStatus(LoadingLayout.Error);
        } else if (code == 2 || code == 3) {
            // An empty topic list still builds the 全部 tab and triggers the first page load.
            setTopic(new ArrayList<JsonScoopTopic.DataBean>());
        } else {
            Toasty.normal(this, msg).show();
        }
    }

    @Override
    public void setTopic(List<JsonScoopTopic.DataBean> list) {
        mTabs.removeAllViews();
        // 全部 (all) always comes first and maps to plate "-1", the same as the starting value.
        addTab("全部", "-1");
        for (JsonScoopTopic.DataBean topic : list) {
            addTab(topic.getName(), String.valueOf(topic.getId()));
        }
        // Loads page one for mPlateId as it stands when the tabs are rebuilt.
        loadList("0");
    }

    @Override
    public void setDataError(int code, String msg) {
        // The load-more indicator is stopped on every outcome.
        mRefresh.finishLoadMore();
        // 0/2/4 加载更多；1/3/5 首次加载
        if (code == 2) {
            // Code 2 means the end was reached: load-more stays off until a tab is tapped.
            mRefresh.setEnableLoadMore(false);
            Toasty.normal(this, "没有更多啦！").show();
        } else if (code == 0 || code == 4) {
            Toasty.normal(this, msg).show();
        } else if (code == 3) {
            // Code 3 empties the list and shows the empty state with the message.
            mDatas.clear();
            mList.getAdapter().notifyDataSetChanged();
            mLoading.setEmptyText(msg);
            mLoading.setStatus(LoadingLayout.Empty);
        } else {
            mLoading.setErrorText(msg);
            mLoading.setStatus(LoadingLayout.Error);
        }
    }

    @Override
    public void setDatas(List<JsonScoopList.DataBean> list, boolean isMore) {
        mRefresh.finishLoadMore();
        // Any data arrival switches the mask to the content state.
        mLoading.setStatus(LoadingLayout.Success);
        // isMore false replaces the list (first page or tab change); true appends the next page.
        if (!isMore) {
            mDatas.clear();
        }
        mDatas.addAll(list);
        mList.getAdapter().notifyDataSetChanged();
    }
}
