/*
 * Relays requests and results between view and model: getList goes to the model, and the model's
 * results go unchanged to the view through setList and setError. It creates its own model and
 * passes itself in, so the model's callbacks return here.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public class SubStreetPresenter implements SubStreetContract.SubStreetPresenter {

    private SubStreetContract.SubStreetView mView;
    private SubStreetModel mModel;

    public SubStreetPresenter(SubStreetContract.SubStreetView view) {
        this.mView = view;
        this.mModel = new SubStreetModel(this);
    }

    @Override
    public void getList(String instId, String type, String page) {
        mModel.getList(instId, type, page);
    }

    @Override
    public void setList(List<PracticeListBean> list, boolean isLoadMore) {
        mView.setList(list, isLoadMore);
    }

    @Override
    public void setError(String message, boolean isLoadMore) {
        mView.setError(message, isLoadMore);
    }
}
