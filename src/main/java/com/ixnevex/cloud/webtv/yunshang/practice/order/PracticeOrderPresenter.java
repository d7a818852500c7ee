/*
 * Relays between the order screen and PracticeOrderModel without logic of its own: request methods
 * forward straight to the model, and result methods forward straight to the view. The constructor
 * creates the model with this presenter as its callback target, so model responses return through
 * this same object to the activity passed in.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

import java.util.List;

public class PracticeOrderPresenter implements PracticeOrderContract.PracticeOrderPresenter {

    private PracticeOrderActivity mView;
    private PracticeOrderModel mModel;

    PracticeOrderPresenter(PracticeOrderActivity view) {
        mView = view;
        // Passing this closes the loop, because the model has no other route back to the view.
        mModel = new PracticeOrderModel(this);
    }

    @Override
    public void getTypeList() {
        mModel.getTypeList();
    }

    @Override
    public void upload(String volId, String region, String address, String detail, String name, String creator,
                       String type, String imgs) {
        mModel.upload(volId, region, address, detail, name, creator, type, imgs);
    }

    @Override
    public void getToken(boolean isUpload) {
        mModel.getToken(isUpload);
    }

    @Override
    public void setTypeList(List<PracticeOrderListBean> dataList) {
        mView.setTypeList(dataList);
    }

    @Override
    public void setTypeError(String error) {
        mView.setTypeError(error);
    }

    @Override
    public void uploadSuccess(String message) {
        mView.uploadSuccess(message);
    }

    @Override
    public void uploadError(String message) {
        mView.uploadError(message);
    }

    @Override
    public void getTokenSuccess(UpTokenBean data, boolean isUpload) {
        mView.getTokenSuccess(data, isUpload);
    }

    @Override
    public void getTokenError(boolean isUpload) {
        mView.getTokenError(isUpload);
    }
}
