/*
 * Passes calls between the view and the model. The constructor creates the model and hands it this
 * presenter, so requests go view to presenter to model and results come back model to presenter to
 * view. The message, the list and the isLoadMore flag are passed on unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.act;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;

import java.util.List;

public class PracticeScoreMyActivityPresenter implements PracticeScoreMyActivityContract.PracticeScoreMyActivityPresenter {

    private PracticeScoreMyActivityContract.PracticeScoreMyActivityView mView;
    private PracticeScoreMyActivityModel mModel;

    PracticeScoreMyActivityPresenter(PracticeScoreMyActivityContract.PracticeScoreMyActivityView mView) {
        this.mView = mView;
        // The model keeps this reference, so the presenter must exist before any request is made.
        mModel = new PracticeScoreMyActivityModel(this);
    }

    //我的信息
    public void getList(String id, String page) {
        mModel.getList(id, page);
    }

    //群众信息
    public void getPublicList(String mobile, String page) {
        mModel.getPublicList(mobile, page);
    }

    public void setList(List<PracticeAcitivityBean> list, boolean isLoadMore) {
        mView.setList(list, isLoadMore);
    }

    public void setError(String msg, boolean isLoadMore) {
        mView.setError(msg, isLoadMore);
    }
}
