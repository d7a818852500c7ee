/*
 * A thin presenter that forwards list requests to PracticeActModel and passes the model's results
 * to the view unchanged. It creates its own model in the constructor and passes itself in, so the
 * model's callbacks come back here.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;

import java.util.List;

public class PracticeActPresenter implements PracticeActContract.PracticeActPresenter {

    private PracticeActContract.PracticeActView mView;
    private PracticeActModel mModel;

    PracticeActPresenter(PracticeActContract.PracticeActView mView) {
        this.mView = mView;
        // The model keeps this reference and calls setList or setError from its network callbacks.
        mModel = new PracticeActModel(this);
    }

    @Override
    public void getStreetList(String instId, String page, String phone) {
        mModel.getStreetList(instId, page, phone);
    }

    @Override
    public void getList(String page) {
        mModel.getList(page);
    }

    @Override
    public void getOrgList(String orgId, String page) {
        mModel.getOrgList(orgId, page);
    }

    /**
     * isLoadMore is worked out by the model from the page number and is passed on untouched.
     */
    @Override
    public void setList(List<PracticeAcitivityBean> list, boolean isLoadMore) {
        mView.setList(list, isLoadMore);
    }

    @Override
    public void setError(String message, boolean isLoadMore) {
        mView.setError(message, isLoadMore);
    }
}
