/*
 * Presenter for the detail screen that only passes calls through. It builds its model with itself
 * as the callback target and sends each request method straight to the model. Each result method
 * is relayed to the view of the same name with its arguments unchanged. It keeps no state beyond
 * the view and model references, so every paging cursor and like state lives in the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCirclePost;

import java.util.List;

public class CircleDetailPresenter implements CircleDetailContract.CircleDetailPresenter {
    /**
     * View that receives every result; set once in the constructor.
     */
    private CircleDetailContract.CircleDetailView mView;
    private CircleDetailModel mModel;

    public CircleDetailPresenter(CircleDetailContract.CircleDetailView view) {
        mView = view;
        // The model receives this presenter so its results come back through the callback methods
        // below.
        mModel = new CircleDetailModel(this);
    }

    @Override
    public void getDetail(String topicId) {
        mModel.getDetail(topicId);
    }

    @Override
    public void getComment(String topicId, String lastPostId) {
        // The cursor is passed through as given; the activity decides between "0" and the last
        // post id.
        mModel.getComment(topicId, lastPostId);
    }

    @Override
    public void doFollow(String username) {
        mModel.doFollow(username);
    }

    @Override
    public void doLove(String topicId) {
        mModel.doLove(topicId);
    }

    @Override
    public void undoLove(String topicId) {
        mModel.undoLove(topicId);
    }

    @Override
    public void sendMessage(String topicId, String content, String dstUsername) {
        // An empty dstUsername is forwarded as is for a plain comment.
        mModel.sendMessage(topicId, content, dstUsername);
    }

    @Override
    public void deleteComment(String postId) {
        mModel.deleteComment(postId);
    }

    @Override
    public void deleteTopic(String topicId) {
        mModel.deleteTopic(topicId);
    }

    @Override
    public void checkShield(String username) {
        mModel.checkShield(username);
    }

    @Override
    public void setError(int code, String msg) {
        // code is relayed unchanged; the view uses it to choose between a toast and the error
        // page.
        mView.setError(code, msg);
    }

    @Override
    public void setDetail(CircleHomeBean bean) {
        mView.setDetail(bean);
    }

    @Override
    public void setComment(List<JsonCirclePost.DataBean> list) {
        // list is relayed as is, including null.
        mView.setComment(list);
    }

    @Override
    public void followError(String msg) {
        mView.followError(msg);
    }

    @Override
    public void followSuccess(String msg) {
        mView.followSuccess(msg);
    }

    @Override
    public void doLoveError(String msg) {
        mView.doLoveError(msg);
    }

    @Override
    public void doLoveSuccess() {
        mView.doLoveSuccess();
    }

    @Override
    public void undoLoveError(String msg) {
        mView.undoLoveError(msg);
    }

    @Override
    public void undoLoveSuccess() {
        mView.undoLoveSuccess();
    }

    @Override
    public void commentError(String msg) {
        mView.commentError(msg);
    }

    @Override
    public void commentSuccess(String msg, int kind) {
        // kind is relayed unchanged, though CircleDetailActivity does not use it.
        mView.commentSuccess(msg, kind);
    }

    @Override
    public void deleteError(String msg) {
        mView.deleteError(msg);
    }

    @Override
    public void deleteSuccess() {
        mView.deleteSuccess();
    }

    @Override
    public void deleteTopicError(String msg) {
        mView.deleteTopicError(msg);
    }

    @Override
    public void deleteTopicSuccess() {
        mView.deleteTopicSuccess();
    }

    @Override
    public void checkResult(int ok, String msg) {
        // Relays the result of checkShield to the view unchanged.
        mView.checkResult(ok, msg);
    }
}
