/*
 * Sits between the practice home view and PracticeHomeModel and does no work of its own. Calls
 * from the view are passed straight to the model, and the model's asynchronous set callbacks are
 * passed straight back to the view. It holds only those two references.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeCountBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

/**
 * Presenter 层
 */

public class PracticeHomePresenter implements PracticeHomeContract.PracticeHomePresenter {

    private PracticeHomeContract.PracticeHomeView mView;
    private PracticeHomeModel mModel;

    /**
     * Builds its own model and hands it this presenter, so every HTTP callback returns here. The
     * view reference is kept for as long as the presenter lives.
     */
    PracticeHomePresenter(PracticeHomeContract.PracticeHomeView view){
        mView = view;
        mModel = new PracticeHomeModel(this);
    }

    @Override
    public void getData(String instId, String phone) {
        mModel.getData(instId,phone);
    }

    @Override
    public void getCount() {
        mModel.getCount();
    }

    @Override
    public void getIsVolunteer(String phone) {
        mModel.getIsVolunteer(phone);
    }

    /**
     * Reached from the model's HTTP callback; the data is forwarded unchanged, and the set methods
     * below work the same way.
     */
    @Override
    public void setData(PracticeListBean data) {
        mView.setData(data);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean data) {
        mView.setIsVolunteer(data);
    }

    @Override
    public void setCount(PracticeCountBean data) {
        mView.setCount(data);
    }

    @Override
    public void setCountError() {
        mView.setCountError();
    }
}
