/*
 * Connects the all-posts feed fragment to its model. Requests from the view go straight to the
 * model, and each callback from the model goes straight to the view. It holds no state of its own
 * beyond the two references.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public class CircleMomentPresenter implements CircleMomentContract.CircleMomentPresenter {
    private CircleMomentContract.CircleMomentView mView;
    private CircleMomentModel mModel;

    /**
     * The model is given this presenter as its callback target, so its results come back through
     * the setError, setContent and comment methods below.
     */
    public CircleMomentPresenter(CircleMomentContract.CircleMomentView view) {
        mView = view;
        mModel = new CircleMomentModel(this);
    }

    @Override
    public void getContent(String lastId, String lastTopicId) {
        mModel.getContent(lastId, lastTopicId);
    }

    @Override
    public void sendComment(String topicId, String content, String dstUserName) {
        mModel.sendComment(topicId, content, dstUserName);
    }

    @Override
    public void setError(int code, String msg) {
        mView.setError(code, msg);
    }

    @Override
    public void setContent(List<CircleHomeBean> list, boolean isMore) {
        mView.setContent(list, isMore);
    }

    @Override
    public void commentError(String msg) {
        mView.commentError(msg);
    }

    @Override
    public void commentSuccess(int postId, String msg, int kind) {
        mView.commentSuccess(postId, msg, kind);
    }
}
