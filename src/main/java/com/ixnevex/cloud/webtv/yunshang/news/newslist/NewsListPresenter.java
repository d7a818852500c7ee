/*
 * Sits between the news-list view and NewsListModel. Requests go straight to the model, and each
 * result the model reports is handed unchanged to the view method of the same name.
 */
package com.ixnevex.cloud.webtv.yunshang.news.newslist;

import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

public class NewsListPresenter implements NewsListContract.NewsListPresenter {
    private NewsListContract.NewsListView mView;
    private NewsListModel mModel;

    public NewsListPresenter(NewsListContract.NewsListView view) {
        mView = view;
        // The model is given this presenter, so the outcomes it reports arrive at the methods
        // below and reach mView.
        mModel = new NewsListModel(this);
    }

    @Override
    public void getDatas(String sectionId, String pageOrCursor) {
        // No request state is held here, so overlapping calls each reach the model independently.
        mModel.getDatas(sectionId, pageOrCursor);
    }

    @Override
    public void setDatas(List<NewsBean> list, boolean isLoadMore) {
        mView.setDatas(list, isLoadMore);
    }

    @Override
    public void setEmpty(String emptyText) {
        mView.setEmpty(emptyText);
    }

    @Override
    public void setNetError(String netError) {
        mView.setNetError(netError);
    }

    @Override
    public void showMessage(String message) {
        mView.showMessage(message);
    }

    @Override
    public void showLog(String message) {
        mView.showLog(message);
    }

    @Override
    public void setError(String errorText) {
        mView.setError(errorText);
    }
}
