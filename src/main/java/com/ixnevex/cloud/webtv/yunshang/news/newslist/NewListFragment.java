package com.ixnevex.cloud.webtv.yunshang.news.newslist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;

/**
 * 栏目新闻列表页签（属于完整应用，本模块只保留可放进页签的空页面）。
 */
public class NewListFragment extends BaseFragment {

    public static NewListFragment newInstance(String catalogId) {
        NewListFragment fragment = new NewListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catalogId", catalogId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 空页面，页签里不显示内容
        return new FrameLayout(inflater.getContext());
    }
}
