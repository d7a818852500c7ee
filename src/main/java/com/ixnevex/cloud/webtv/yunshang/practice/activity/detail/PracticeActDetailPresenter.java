/*
 * The presenter for the detail screen. Each request method forwards to PracticeActDetailModel, and
 * each result method forwards unchanged to the activity. It creates its model in the constructor
 * and passes itself in, so all four request flows return through this object.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;

public class PracticeActDetailPresenter implements PracticeActDetailContract.PracticeActDetailPresenter {

    /**
     * Typed as the concrete activity rather than the contract's view interface, so this presenter
     * can only be built with a PracticeActDetailActivity.
     */
    private PracticeActDetailActivity mView;
    private PracticeActDetailModel mModel;

    PracticeActDetailPresenter(PracticeActDetailActivity mView) {
        this.mView = mView;
        // The model stores this reference and calls the result methods below from its callbacks.
        mModel = new PracticeActDetailModel(this);
    }

    @Override
    public void getDetail(String actId, String phone) {
        mModel.getDetail(actId, phone);
    }

    @Override
    public void doPraise(String actId, String phone) {
        mModel.doPraise(actId, phone);
    }

    @Override
    public void getIsVolunteer(String phone) {
        mModel.getIsVolunteer(phone);
    }

    @Override
    public void volunteerSign(String actId, String volId) {
        mModel.volunteerSign(actId, volId);
    }

    @Override
    public void setDetail(PracticeAcitivityBean bean) {
        mView.setDetail(bean);
    }

    @Override
    public void getDetailError(String message) {
        mView.getDetailError(message);
    }

    @Override
    public void praiseSuccess(int praiseNum) {
        mView.praiseSuccess(praiseNum);
    }

    @Override
    public void praiseError(String message) {
        mView.praiseError(message);
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {
        mView.setIsVolunteer(bean);
    }

    @Override
    public void signResult(boolean result) {
        mView.signResult(result);
    }
}
