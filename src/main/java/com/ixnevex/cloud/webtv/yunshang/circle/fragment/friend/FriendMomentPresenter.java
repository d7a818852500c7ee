/*
 * Relays the friends feed between its fragment and its model. Request methods pass their
 * arguments, including the clicked ImageView and position, unchanged to the model. Result methods
 * pass the model's answers unchanged to the view. The only state it holds is those two references.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment.friend;

import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public class FriendMomentPresenter implements FriendMomentContract.FriendPresenter {
    private FriendMomentContract.FriendView mView;
    private FriendMomentModel mModel;

    /**
     * The model gets this presenter as its callback target, so every result comes back through the
     * methods below.
     */
    public FriendMomentPresenter(FriendMomentContract.FriendView view) {
        mView = view;
        mModel = new FriendMomentModel(this);
    }

    @Override
    public void getRecFriends() {
        // Results come back as setRecFriends or setRecError.
        mModel.getRecFriends();
    }

    @Override
    public void getContent(String lastId) {
        // The cursor is passed unchanged; "0" asks for the first page.
        mModel.getContent(lastId);
    }

    @Override
    public void doFollow(String dstUserName, ImageView view, int pos) {
        // The ImageView and position go to the model so they can come back in followSuccess or
        // followError.
        mModel.doFollow(dstUserName, view, pos);
    }

    @Override
    public void undoFollow(String dstUserName, ImageView view, int pos) {
        // The pair of callbacks returning this button is unFollowSuccess and unFollowError.
        mModel.undoFollow(dstUserName, view, pos);
    }

    @Override
    public void sendComment(String topicId, String content, String dstUserName) {
        // Feed comments reach the same commentSuccess and commentError callbacks as on the parent
        // page.
        mModel.sendComment(topicId, content, dstUserName);
    }

    @Override
    public void setRecError() {
        mView.setRecError();
    }

    @Override
    public void setRecFriends(List<CircleHomeBean.User> list) {
        // The list is handed to the view as is; the view builds a new adapter from it.
        mView.setRecFriends(list);
    }

    @Override
    public void setError(int code, String msg) {
        mView.setError(code, msg);
    }

    @Override
    public void setContent(List<CircleHomeBean> list, boolean isMore) {
        // isMore is passed through unchanged; the view uses it to decide between replacing its
        // list and appending to it.
        mView.setContent(list, isMore);
    }

    @Override
    public void followError(String msg, ImageView view) {
        mView.followError(msg, view);
    }

    @Override
    public void followSuccess(ImageView view, int pos) {
        // The view marks this button as followed and reloads the feed's first page.
        mView.followSuccess(view, pos);
    }

    @Override
    public void unFollowError(String msg, ImageView view) {
        mView.unFollowError(msg, view);
    }

    @Override
    public void unFollowSuccess(ImageView view, int pos) {
        mView.unFollowSuccess(view, pos);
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
