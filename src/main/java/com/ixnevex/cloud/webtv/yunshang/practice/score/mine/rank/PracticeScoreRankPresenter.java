/*
 * Relays between a rank view and its model: getRank goes to the model, and results come back
 * unchanged through setRank or setError.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeScoreRankBean;

public class PracticeScoreRankPresenter implements PracticeScoreRankContract.PracticeScoreRankPresenter {

    /**
     * Typed as the contract view, so any implementation, not only the activity, can receive
     * results.
     */
    private PracticeScoreRankContract.PracticeScoreRankView mView;
    private PracticeScoreRankModel mModel;

    public PracticeScoreRankPresenter(PracticeScoreRankContract.PracticeScoreRankView mView) {
        this.mView = mView;
        mModel = new PracticeScoreRankModel(this);
    }

    @Override
    public void getRank(String volId) {
        mModel.getRank(volId);
    }

    @Override
    public void setRank(PracticeScoreRankBean rank) {
        mView.setRank(rank);
    }

    @Override
    public void setError(String err) {
        mView.setError(err);
    }
}
