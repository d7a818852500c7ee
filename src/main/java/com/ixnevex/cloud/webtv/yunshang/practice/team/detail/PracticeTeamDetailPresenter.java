/*
 * Relays calls in both directions without changing them: requests from the activity go to the
 * model it creates, and the model's results go back to the activity that constructed it. Because
 * it holds the concrete activity rather than the view interface, it calls the activity's callbacks
 * directly.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;

public class PracticeTeamDetailPresenter
        implements PracticeTeamDetailContract.PracticeTeamDetailPresenter {

    private PracticeTeamDetailModel mModel;
    private PracticeTeamDetailActivity mView;

    PracticeTeamDetailPresenter(PracticeTeamDetailActivity mView) {
        this.mView = mView;
        // Passing this lets the model report back to this presenter; the model exists once the
        // constructor returns, so requests can be made right away.
        this.mModel = new PracticeTeamDetailModel(this);
    }

    @Override
    public void getDetail(String orgId, String volId) {
        mModel.getDetail(orgId, volId);
    }

    @Override
    public void joinTeam(String orgId, String volId) {
        mModel.joinTeam(orgId, volId);
    }

    @Override
    public void exitTeam(String orgId, String volId) {
        mModel.exitTeam(orgId, volId);
    }

    @Override
    public void setDetail(PracticeTeamBean bean) {
        mView.setDetail(bean);
    }

    @Override
    public void setError(String message) {
        mView.setError(message);
    }

    @Override
    public void joinSuccess(String message) {
        mView.joinSuccess(message);
    }

    @Override
    public void joinError(String message) {
        mView.joinError(message);
    }

    @Override
    public void exitSuccess(String message) {
        mView.exitSuccess(message);
    }

    @Override
    public void exitError(String message) {
        mView.exitError(message);
    }
}
