package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.ActivityBaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 活动详情的选手列表页签：占位，字段与点击方法对应 PlayerNewListFragment_ViewBinding，待本页的任务实现。
 */
public class PlayerNewListFragment extends ActivityBaseFragment {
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

    public void onclick(View view) {
    }

    @Override
    protected void create() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void onFristVisible() {
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void onHide() {
    }
}
