/*
 * Provides a news-list screen whose list view callbacks have empty bodies, so data, empty, error,
 * message and log results handed to it are dropped without changing the page.
 */
package com.ixnevex.cloud.webtv.yunshang.news.newslist;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

/**
 * 路由 newslist 的页面（属于完整应用，本模块只保留可打开的空页面）。
 */
public class NewsListActivity extends BaseActivity implements NewsListContract.NewsListView {

    @Override
    public void setDatas(List<NewsBean> list, boolean isLoadMore) {
    }

    @Override
    public void setEmpty(String emptyText) {
    }

    @Override
    public void setNetError(String netError) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLog(String message) {
    }

    @Override
    public void setError(String errorText) {
    }

    /**
     * The header and advertisement callbacks from here down belong to the view contract. The
     * presenter shown alongside never calls them, because it forwards only list results.
     */
    @Override
    public void setHeaderError() {
    }

    @Override
    public void setHeaderNum(int num) {
    }

    @Override
    public void setAdvData(List<AdvHomeBean> data) {
    }

    @Override
    public void setAdvError(String error) {
    }
}
