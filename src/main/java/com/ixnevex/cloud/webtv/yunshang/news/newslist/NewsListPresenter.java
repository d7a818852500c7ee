package com.ixnevex.cloud.webtv.yunshang.news.newslist;

/**
 * 新闻列表的 model 与接口不在本模块：请求暂不发出，待新闻列表的任务补上 model。
 */
public class NewsListPresenter implements NewsListContract.NewsListPresenter {
    private NewsListContract.NewsListView mView;

    public NewsListPresenter(NewsListContract.NewsListView view) {
        mView = view;
    }

    @Override
    public void getDatas(String sectionId, String pageOrCursor) {
    }
}
