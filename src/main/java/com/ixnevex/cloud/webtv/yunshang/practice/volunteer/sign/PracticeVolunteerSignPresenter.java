/*
 * Connects the sign-up activity and the model. It forwards view requests to the model and hands
 * model results back to the activity unchanged. The constructor creates the model with this
 * presenter as its callback target, so each presenter owns one model and one view. It keeps no
 * other state, and every method is a direct pass-through.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignTagBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

import java.util.List;

public class PracticeVolunteerSignPresenter implements PracticeVolunteerSignContract.PracticeVolunteerSignPresenter {

    /**
     * The activity that receives every result. It is set once and never replaced.
     */
    private PracticeVolunteerSignActivity mView;
    private PracticeVolunteerSignModel mModel;

    PracticeVolunteerSignPresenter(PracticeVolunteerSignActivity view) {
        this.mView = view;
        // The model needs this reference to report back. Building it here means requests can be
        // issued right after construction.
        this.mModel = new PracticeVolunteerSignModel(this);
    }


    @Override
    public void getTagList() {
        mModel.getTagList();
    }

    @Override
    public void getInstList(String instId) {
        mModel.getInstList(instId);
    }

    @Override
    public void getTeamTag() {
        mModel.getTeamTag();
    }

    @Override
    public void getToken(boolean isHead) {
        mModel.getToken(isHead);
    }

    @Override
    public void doSignForPublic(String name, String phone, String gender, String practiceId) {
        mModel.doSignForPublic(name, phone, gender, practiceId);
    }

    @Override
    public void doSignForVolunteer(String sex, String permanentAddress, String politicalFace,
                                   String name, String phone, String logo, String tagIds,
                                   String orgIds, String orgName, String orgDes, String orgInsId,
                                   String type, String orgCon, String workAddress) {
        // The arguments must stay in the model's order. All fourteen are Strings, so a swapped
        // pair would still compile and send values under the wrong keys.
        mModel.doSignForVolunteer(sex, permanentAddress, politicalFace, name, phone, logo, tagIds,
                orgIds, orgName, orgDes, orgInsId, type, orgCon, workAddress);
    }

    @Override
    public void getTagSuccess(PracticeSignBean data) {
        mView.getTagSuccess(data);
    }

    @Override
    public void getTagFailure(String msg) {
        mView.getTagFailure(msg);
    }

    @Override
    public void signSuccess(String msg) {
        mView.signSuccess(msg);
    }

    @Override
    public void signFailure(List<PracticeVolunteerSignActivity.ContractBean> data, String msg) {
        mView.signFailure(data, msg);
    }

    @Override
    public void getTokenSuccess(UpTokenBean response, boolean isHead) {
        mView.getTokenSuccess(response, isHead);
    }

    @Override
    public void getTokenError(boolean isHead) {
        mView.getTokenError(isHead);
    }

    @Override
    public void setList(List<PracticeListBean> list) {
        mView.setList(list);
    }

    @Override
    public void setError(String msg) {
        mView.setError(msg);
    }

    @Override
    public void getTeamTagSuccess(List<PracticeSignTagBean> list) {
        mView.getTeamTagSuccess(list);
    }

    @Override
    public void getTeamTagError(String msg) {
        mView.getTeamTagError(msg);
    }
}
