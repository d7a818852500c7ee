/*
 * Passes comment-list and post requests from the activity to its model, and each model result
 * straight back to the activity, keeping no state of its own. The model is created here with this
 * presenter as its listener, so each screen, presenter and model form a fixed trio.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.comment;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeCommentBean;

import java.util.List;

public class PracticeActCommentPresenter implements PracticeActCommentContract.PracticeActCommentPresenter {
    private PracticeActCommentActivity mView;
    private PracticeActCommentModel mModel;

    PracticeActCommentPresenter(PracticeActCommentActivity view) {
        this.mView = view;
        this.mModel = new PracticeActCommentModel(this);
    }

    @Override
    public void getCommentList(String id, String page) {
        mModel.getCommentList(id, page);
    }

    @Override
    public void addComment(String id, String phone, String content) {
        mModel.addComment(id, phone, content);
    }

    @Override
    public void commentError(String message) {
        mView.commentError(message);
    }

    @Override
    public void commentSuccess(String message) {
        mView.commentSuccess(message);
    }

    @Override
    public void setCommentList(List<PracticeCommentBean> datas, boolean isLoadMore) {
        // isLoadMore is passed through unchanged; the activity uses it to choose between replacing
        // and appending.
        mView.setCommentList(datas,isLoadMore);
    }

    @Override
    public void setCommentError(String errorText, boolean isLoadMore) {
        mView.setCommentError(errorText,isLoadMore);
    }
}
