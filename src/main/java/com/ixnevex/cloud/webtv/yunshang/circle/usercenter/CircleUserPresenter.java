/*
 * Relays the user profile screen to its model and back. Each request method calls the model method
 * of the same name with the same arguments. Each result method calls the view method of the same
 * name. It holds only the two references and keeps no profile state; the activity owns the follow
 * and block flags.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.usercenter;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleUCenter;

import java.util.List;

public class CircleUserPresenter implements CircleUserContract.CircleUserPresenter {
    private CircleUserContract.CircleUserView mView;
    private CircleUserModel mModel;

    /**
     * The model is built with this presenter as its callback target, so all of its results come
     * back through the methods below.
     */
    public CircleUserPresenter(CircleUserContract.CircleUserView view) {
        mView = view;
        mModel = new CircleUserModel(this);
    }

    @Override
    public void getCenterInfo(String topicId, String userName, String lastTopicId) {
        // Arguments are passed unchanged; the activity sends an empty topicId and "0" for the
        // first page.
        mModel.getCenterInfo(topicId, userName, lastTopicId);
    }

    @Override
    public void getMoreInfo(String topicId, String userName, String lastTopicId) {
        // The cursor is the last loaded topic id, chosen by the activity.
        mModel.getMoreInfo(topicId, userName, lastTopicId);
    }

    @Override
    public void doFollow(String username) {
        // The matching result is followSuccess or followError.
        mModel.doFollow(username);
    }

    @Override
    public void undoFollow(String username) {
        mModel.undoFollow(username);
    }

    @Override
    public void doBlock(String username) {
        // The matching result is blockSuccess or blockError.
        mModel.doBlock(username);
    }

    @Override
    public void undoBlock(String username) {
        mModel.undoBlock(username);
    }

    @Override
    public void checkShield(String username) {
        // Its answer comes back through checkResult.
        mModel.checkShield(username);
    }

    @Override
    public void getError(int code, String msg) {
        // The code is passed unchanged so the view can choose between the error mask and a toast.
        mView.getError(code, msg);
    }

    @Override
    public void getSuccess(JsonCircleUCenter.DataBean bean) {
        // The view replaces its list and flags from this bean.
        mView.getSuccess(bean);
    }

    @Override
    public void setMoreInfo(List<CircleHomeBean> list) {
        // The view appends this page to its list.
        mView.setMoreInfo(list);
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
    public void unFollowError(String msg) {
        mView.unFollowError(msg);
    }

    @Override
    public void unFollowSuccess(String msg) {
        mView.unFollowSuccess(msg);
    }

    @Override
    public void blockError(String msg) {
        mView.blockError(msg);
    }

    @Override
    public void blockSuccess(String msg) {
        mView.blockSuccess(msg);
    }

    @Override
    public void unBlockError(String msg) {
        mView.unBlockError(msg);
    }

    @Override
    public void unBlockSuceess(String msg) {
        // The callback name is kept as the contract declares it.
        mView.unBlockSuceess(msg);
    }

    @Override
    public void checkResult(int ok, String msg) {
        // The view receives the check result unchanged.
        mView.checkResult(ok, msg);
    }
}
