/*
 * Passes searches from the activity to the model and hands each outcome back to the activity
 * without changing it.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.search;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSearchBean;

public class PracticeSearchPresenter implements PracticeSearchContract.PracticeSearchPresenter {

    /**
     * Holds the concrete activity rather than the view interface.
     */
    private PracticeSearchActivity mView;

    private PracticeSearchModel mModel;

    PracticeSearchPresenter(PracticeSearchActivity mView) {
        this.mView = mView;
        // The model gets this presenter so its callbacks route back here.
        mModel = new PracticeSearchModel(this);
    }

    @Override
    public void doSearch(String keywords) {
        mModel.doSearch(keywords);
    }

    @Override
    public void setResult(PracticeSearchBean practiceSearchBean) {
        mView.setResult(practiceSearchBean);
    }

    @Override
    public void searchError(String errorMsg) {
        mView.searchError(errorMsg);
    }
}
