/*
 * Relays between view and model: fetch requests go to the model it creates, and the model's
 * results pass to the view's setDetail or setError unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;

public class PracticeScoreMinePresenter implements PracticeScoreMineContract.PracticeScoreMinePresenter {
    private PracticeScoreMineContract.PracticeScoreMineView mView;
    private PracticeScoreMineModel mModel;

    PracticeScoreMinePresenter(PracticeScoreMineContract.PracticeScoreMineView mView) {
        this.mView = mView;
        // Passing this gives the model its callback target, so each presenter owns exactly one
        // model, and results return to the view it was built with.
        mModel = new PracticeScoreMineModel(this);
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
    public void setError(String error) {
        mView.setError(error);
    }
}
