/*
 * Passes the volunteer detail request from the activity to its model and returns each result to
 * the activity unchanged. It creates its model in the constructor and also serves as the tag the
 * model attaches to the request.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome.code;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;

public class PracticeQRCodePresenter implements PracticeQRCodeContract.PracticeQRCodePresenter {
    private PracticeQRCodeActivity mView;
    private PracticeQRCodeModel mModel;

    public PracticeQRCodePresenter(PracticeQRCodeActivity view) {
        mView = view;
        mModel = new PracticeQRCodeModel(this);
    }

    @Override
    public void getDetail(String volId) {
        mModel.getDetail(volId);
    }

    @Override
    public void setDetail(PracticeVolunteerDetailBean bean) {
        mView.setDetail(bean);
    }

    @Override
    public void setError(String message) {
        mView.setError(message);
    }
}
