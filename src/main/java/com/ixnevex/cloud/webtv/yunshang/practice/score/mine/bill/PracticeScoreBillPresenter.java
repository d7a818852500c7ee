/*
 * Relays between the bill activity and its model: getList goes down to the model, and setList or
 * setError come back up unchanged to the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.bill;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeScoreBillBean;

import java.util.List;

public class PracticeScoreBillPresenter implements PracticeScoreBillContract.PracticeScoreBillPresenter{

    private PracticeScoreBillActivity mView;
    private PracticeScoreBillModel mModel;

    PracticeScoreBillPresenter(PracticeScoreBillActivity mView) {
        this.mView = mView;
        // The model gets this presenter so its network callback can report back; each presenter
        // owns exactly one model.
        mModel = new PracticeScoreBillModel(this);
    }

    @Override
    public void getList(String volId, String year, String month) {
        mModel.getList(volId,year, month);
    }

    @Override
    public void setList(List<PracticeScoreBillBean> list) {
        mView.setList(list);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }
}
