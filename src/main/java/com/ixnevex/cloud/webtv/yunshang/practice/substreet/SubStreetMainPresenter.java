/*
 * Passes the view's requests to a SubStreetMainModel it creates and owns, and forwards the model's
 * results to the view unchanged. It keeps no state of its own.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public class SubStreetMainPresenter implements SubStreetMainContract.SubStreetMainPresenter {

    private SubStreetMainContract.SubStreetMainView mView;
    private SubStreetMainModel mModel;

    SubStreetMainPresenter(SubStreetMainContract.SubStreetMainView view) {
        this.mView = view;
        // Passing this lets the model call back setList and setError on this presenter.
        this.mModel = new SubStreetMainModel(this);
    }

    @Override
    public void getList(String instId) {
        mModel.getList(instId);
    }

    @Override
    public void setList(List<PracticeListBean> beanList) {
        mView.setList(beanList);
    }

    @Override
    public void setError(String message) {
        mView.setError(message);
    }
}
