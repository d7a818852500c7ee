package com.ixnevex.cloud.webtv.yunshang.news.newslist;

import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

/**
 * 新闻列表页（路由 newslist）：占位，待本页的任务实现。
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
