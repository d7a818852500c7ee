/*
 * Connects the volunteer-list view to its model. Request methods forward straight to the model,
 * and the model's callbacks forward straight to the view, with no state or transformation in
 * between.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

/**
 * 文明实践志愿者列表
 */

public class PracticeVolunteerPresenter implements PracticeVolunteerContract.PraciceVolunteerPresenter{

    private PracticeVolunteerContract.PracticeVolunteerView mView;
    private PracticeVolunteerModel mModel;

    /**
     * The presenter builds its own model and hands it this, so model callbacks come back to this
     * instance; the view stays fixed for the presenter's lifetime.
     */
    PracticeVolunteerPresenter(PracticeVolunteerContract.PracticeVolunteerView view){
        mView = view;
        mModel = new PracticeVolunteerModel(this);
    }

    @Override
    public void getList(String page) {
        mModel.getList(page);
    }

    @Override
    public void getOrgList(String orgId, String page) {
        mModel.getOrgList(orgId, page);
    }

    @Override
    public void getIsVolunteer(String phone) {
        mModel.getIsVolunteer(phone);
    }

    @Override
    public void doSearch(String key, String page, String orgId) {
        mModel.doSearch(key, page, orgId);
    }

    /**
     * isMore is passed through unchanged; the model sets it true for any page other than "1".
     */
    @Override
    public void setList(List<PracticeVolunteerBean> list, boolean isMore) {
        mView.setList(list, isMore);
    }

    @Override
    public void setSearchList(List<PracticeVolunteerBean> list, boolean isMore) {
        mView.setSearchList(list, isMore);
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {
        mView.setIsVolunteer(bean);
    }

    @Override
    public void setError(String error, boolean isMore) {
        mView.setError(error, isMore);
    }
}
