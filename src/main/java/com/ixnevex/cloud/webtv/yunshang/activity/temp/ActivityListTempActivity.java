/*
 * Lists the activities of one category, taken from the int "id" extra (0 if absent), under three
 * tabs: all, collected and applied. A tab tap marks that tab selected, shows loading and asks the
 * presenter for that tab's list. One onSuccess and onError pair then refills a single shared list
 * or shows the error. Tapping a row opens the activity_newdetail route with that row's id as the
 * "actId" extra.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonActivityTemp;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表页（路由 activity_list_temp，extra id 为分类 id）：本站活动、我的收藏、我的报名三个页签，
 * 点一项打开活动详情。
 */
public class ActivityListTempActivity extends BaseActivity implements ActivityTempContract.ActivityTempView {
    private ActivityTempPresenter presenter;
    private LoadingLayout loading;
    /**
     * The adapter is given this same instance, so it is only cleared and refilled, never replaced.
     */
    private final List<JsonActivityTemp.DataBean> list = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private int categoryId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_temp);
        categoryId = getIntent().getIntExtra("id", 0);
        presenter = new ActivityTempPresenter(this);
        loading = findViewById(R.id.temp_loading);
        RecyclerView recyclerView = findViewById(R.id.temp_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the activity's name, its start time and its logo.
        CommonAdapter<JsonActivityTemp.DataBean> commonAdapter = new CommonAdapter<JsonActivityTemp.DataBean>(this, R.layout.item_activity_temp, list) {
            @Override
            protected void convert(ViewHolder holder, JsonActivityTemp.DataBean bean, int position) {
                holder.setText(R.id.temp_name, bean.getName());
                holder.setText(R.id.temp_time, bean.getStartTime());
                Glide.with(ActivityListTempActivity.this).load(bean.getLogo()).into((ImageView) holder.getView(R.id.temp_cover));
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // id + "" sends actId as a String extra; ActivityNewDetailActivity turns whatever
                // type it receives into text with String.valueOf.
                Router.build("activity_newdetail").with("actId", list.get(position).getId() + "").go(ActivityListTempActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        adapter = commonAdapter;
        recyclerView.setAdapter(adapter);
        // One listener serves all three tabs; select tells them apart by view id.
        View.OnClickListener tabs = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(v.getId());
            }
        };
        findViewById(R.id.temp_all).setOnClickListener(tabs);
        findViewById(R.id.temp_collect).setOnClickListener(tabs);
        findViewById(R.id.temp_apply).setOnClickListener(tabs);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opening the page loads the "all" tab.
        select(R.id.temp_all);
    }

    private void select(int tab) {
        // Exactly one of the three tabs ends up selected; an id that matches none of them would
        // clear all three.
        for (int id : new int[]{R.id.temp_all, R.id.temp_collect, R.id.temp_apply}) {
            findViewById(id).setSelected(id == tab);
        }
        loading.setStatus(LoadingLayout.Loading);
        // Any id that is neither collect nor apply falls back to the plain category list.
        if (tab == R.id.temp_collect) {
            presenter.getCollectionData(categoryId);
        } else if (tab == R.id.temp_apply) {
            presenter.getApplyData(categoryId);
        } else {
            presenter.getData(categoryId);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Code 1 shows the no-network state and any other code shows the generic error; the
        // message is shown in both cases.
        loading.setStatus(code == 1 ? LoadingLayout.No_Network : LoadingLayout.Error);
        loading.setErrorText(msg);
    }

    @Override
    public void onSuccess(List data) {
        // Null data counts as empty. For example, a tab switch that returns an empty list shows
        // Empty rather than the previous tab's rows.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
        loading.setStatus(list.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }
}
