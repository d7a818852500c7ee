/*
 * Presenter that only passes calls through. It builds its model with itself as the callback
 * target, forwards doComplain to the model, and relays both outcomes to the view unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.complain;

public class CircleComplainPresenter implements CircleComplainContract.ComplainPresenter {
    private CircleComplainContract.ComplainView mView;
    private CircleComplainModel mModel;

    public CircleComplainPresenter(CircleComplainContract.ComplainView view) {
        mView = view;
        // The model receives this presenter so it can call complainError or complainSuccess back.
        mModel = new CircleComplainModel(this);
    }

    @Override
    public void doComplain(String id, String username, String type, String content) {
        // No checks here; the activity has already required a reason.
        mModel.doComplain(id, username, type, content);
    }

    @Override
    public void complainError(String msg) {
        mView.complainError(msg);
    }

    @Override
    public void complainSuccess(String msg) {
        mView.complainSuccess(msg);
    }
}
