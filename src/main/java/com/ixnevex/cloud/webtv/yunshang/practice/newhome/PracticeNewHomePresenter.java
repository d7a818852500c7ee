/*
 * Relays between the practice home view and its model: requests go from view to model, and results
 * come back from model to view unchanged. The presenter builds its own model in the constructor
 * and passes itself, so model and presenter reference each other for as long as they live.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeNewHomeBean;

public class PracticeNewHomePresenter implements PracticeNewHomeContract.PracticeNewHomePresenter {
    private PracticeNewHomeContract.PracticeNewHomeView mView;
    private PracticeNewHomeModel mModel;

    public PracticeNewHomePresenter(PracticeNewHomeContract.PracticeNewHomeView view) {
        mView = view;
        mModel = new PracticeNewHomeModel(this);
    }

    @Override
    public void getData(String insId, String phone) {
        mModel.getData(insId, phone);
    }

    @Override
    public void setData(PracticeNewHomeBean bean) {
        mView.setData(bean);
    }

    @Override
    public void setError(String message) {
        mView.setError(message);
    }

    @Override
    public void getIsVolunteer(String phone) {
        mModel.getIsVolunteer(phone);
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean data) {
        mView.setIsVolunteer(data);
    }
}
