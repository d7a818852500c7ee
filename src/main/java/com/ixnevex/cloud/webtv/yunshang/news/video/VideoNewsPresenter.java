/*
 * Passes the video news screen's requests to VideoNewsModel and the model's outcomes back to the
 * view, adding no logic of its own. The two groups meet only through the model, which is built
 * with this presenter as its callback target.
 */
package com.ixnevex.cloud.webtv.yunshang.news.video;

import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

public class VideoNewsPresenter implements VideoNewsContract.VideoNewsPresenter {
    private VideoNewsContract.VideoNewsView mView;
    private VideoNewsModel mModel;

    public VideoNewsPresenter(VideoNewsContract.VideoNewsView view) {
        mView = view;
        // The model is given this presenter, so its outcomes arrive at the methods below and reach
        // mView.
        mModel = new VideoNewsModel(this);
    }

    @Override
    public void getDetail(String newsId) {
        mModel.getDetail(newsId);
    }

    @Override
    public void collect(String newsId) {
        mModel.collect(newsId);
    }

    @Override
    public void cancelCollect(String newsId) {
        // This is the request overload that takes an id. The no-argument cancelCollect below is
        // the outcome overload and only notifies the view.
        mModel.cancelCollect(newsId);
    }

    @Override
    public void sendComment(String title, String catalogId, String catalogType, String articleId, String commentUser, String content) {
        mModel.sendComment(title, catalogId, catalogType, articleId, commentUser, content);
    }

    @Override
    public void count(String newsId) {
        // Started alongside getDetail when the screen opens; the activity gets no outcome callback
        // for it.
        mModel.count(newsId);
    }

    @Override
    public void getCoin(String userName) {
        // The activity calls this only after a detail arrives and a user name is stored.
        mModel.getCoin(userName);
    }

    @Override
    public void setError(int code, String msg) {
        mView.setError(code, msg);
    }

    @Override
    public void setDetail(NewsBean bean) {
        mView.setDetail(bean);
    }

    @Override
    public void collectError(String msg) {
        mView.collectError(msg);
    }

    @Override
    public void cancelCollect() {
        mView.cancelCollect();
    }

    @Override
    public void collectSuccess(String msg) {
        mView.collectSuccess(msg);
    }

    @Override
    public void cancelCollectError(String msg) {
        mView.cancelCollectError(msg);
    }

    @Override
    public void cancelCollectSuccess() {
        mView.cancelCollectSuccess();
    }

    @Override
    public void sendError(String msg) {
        mView.sendError(msg);
    }

    @Override
    public void sendSuccess(String msg) {
        mView.sendSuccess(msg);
    }

    @Override
    public void getCoinFailure(String msg) {
        mView.getCoinFailure(msg);
    }

    @Override
    public void getCoinSuccess(CoinBean coinBean) {
        mView.getCoinSuccess(coinBean);
    }
}
