/*
 * Passes load requests from the activity to the model it creates, and passes the model's results
 * straight back to the activity unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

public class StreetDetailPresenter implements  StreetDetailContract.StreetDetailPresenter {

    private StreetDetailModel mModel;
    private StreetDetailActivity mView;


    /**
     * Holds the concrete activity rather than the view interface, and builds its model with itself
     * as the callback target.
     */
    StreetDetailPresenter(StreetDetailActivity mView){
        this.mView=mView;
        mModel=new StreetDetailModel(this);
    }
    @Override
    public void getDetail(String instId) {
        mModel.getDetail(instId);
    }

    @Override
    public void setDetail(PracticeListBean data) {
        mView.setDetail(data);
    }

    @Override
    public void setError(String msg) {
        mView.setError(msg);
    }
}
