/*
 * Passes the activity's requests to the model and passes the model's results back to the activity
 * unchanged. The presenter builds its own model in the constructor and hands it this, so activity,
 * presenter and model are wired one-to-one.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order.mine;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderBean;

import java.util.List;

public class PracticeOrderMinePresenter implements PracticeOrderMineContract.PracticeOrderMinePresenter {

    private PracticeOrderMineActivity mView;
    private PracticeOrderMineModel mModel;

    PracticeOrderMinePresenter(PracticeOrderMineActivity activity) {
        this.mView = activity;
        mModel = new PracticeOrderMineModel(this);
    }

    @Override
    public void getList(String volId, String page) {
        mModel.getList(volId, page);
    }

    @Override
    public void getPublic(String phone, String page) {
        mModel.getPublic(phone, page);
    }

    @Override
    public void setList(List<PracticeOrderBean> list, boolean isLoadMore) {
        mView.setList(list, isLoadMore);
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        mView.setError(msg, isLoadMore);
    }
}
