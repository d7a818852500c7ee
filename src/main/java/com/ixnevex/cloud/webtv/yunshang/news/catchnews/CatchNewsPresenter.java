/*
 * Forwards every request from the activity to a CatchNewsModel created in the constructor, and
 * forwards every result the model reports to the view unchanged. It holds no state beyond these
 * two references, so paging, list contents and login checks all live in the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.news.catchnews;

import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCatchComment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCatchSmall;

import java.util.List;

public class CatchNewsPresenter implements CatchNewsContract.CatchNewsPresenter {
    private CatchNewsContract.CatchNewsView mView;
    private CatchNewsModel mModel;

    public CatchNewsPresenter(CatchNewsContract.CatchNewsView view) {
        mView = view;
        // The model is given this presenter as its callback target, so its results arrive through
        // the methods below.
        mModel = new CatchNewsModel(this);
    }

    @Override
    public void getDetail(String newsId) {
        mModel.getDetail(newsId);
    }

    @Override
    public void getComment(String page, String number, String newsId) {
        mModel.getComment(page, number, newsId);
    }

    @Override
    public void sendComment(String newId, String content, String userName, String nickName, String userAvatar) {
        mModel.sendComment(newId, content, userName, nickName, userAvatar);
    }

    @Override
    public void count(String newsId) {
        mModel.count(newsId);
    }

    @Override
    public void getCoin(String username) {
        // The activity calls this only when a user name is stored.
        mModel.getCoin(username);
    }

    @Override
    public void setError(int code, String msg) {
        // This and every callback below is a plain pass-through; any checks or UI changes happen
        // in the view.
        mView.setError(code, msg);
    }

    @Override
    public void setDetail(JsonCatchSmall.DataBean bean) {
        mView.setDetail(bean);
    }

    @Override
    public void setCommentError(String msg) {
        mView.setCommentError(msg);
    }

    @Override
    public void setCommentMessage(String msg) {
        mView.setCommentMessage(msg);
    }

    @Override
    public void setComment(List<JsonCatchComment.DataBean> list, boolean isMore) {
        mView.setComment(list, isMore);
    }

    @Override
    public void setCommentEmpty(String msg) {
        mView.setCommentEmpty(msg);
    }

    @Override
    public void setLog(String msg) {
        mView.setLog(msg);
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
