/*
 * Presenter that sits between the rank view and PracticeRankModel: it forwards list requests to
 * the model and relays the model's list or error back to the view unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public class PracticeRankPresenter implements PracticeRankContract.PracticeRankPresenter {
    private PracticeRankContract.PracticeRankView mView;
    private PracticeRankModel mModel;

    PracticeRankPresenter(PracticeRankContract.PracticeRankView view) {
        mView = view;
        // The model keeps this presenter, so its callbacks arrive at setList and setError below.
        mModel = new PracticeRankModel(PracticeRankPresenter.this);
    }


    @Override
    public void getList(String instId) {
        mModel.getList(instId);
    }

    @Override
    public void setList(List<PracticeListBean> rankListBeans) {
        mView.setList(rankListBeans);
    }

    @Override
    public void setError(String message) {
        mView.setError(message);
    }
}
