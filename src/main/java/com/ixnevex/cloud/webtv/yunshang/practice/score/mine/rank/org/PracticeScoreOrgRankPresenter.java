/*
 * Forwards list requests from the view to a model it creates itself, and passes the model's
 * results back to the view unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.org;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

public class PracticeScoreOrgRankPresenter implements PracticeScoreOrgRankContract.PracticeScoreOrgRankPresenter {

    private PracticeScoreOrgRankContract.PracticeScoreOrgRankModel mModel;
    private PracticeScoreOrgRankContract.PracticeScoreOrgRankView mView;

    PracticeScoreOrgRankPresenter(PracticeScoreOrgRankContract.PracticeScoreOrgRankView view) {
        mView = view;
        // The model is handed this presenter so that its callbacks return through setList and
        // setError.
        mModel = new PracticeScoreOrgRankModel(this);
    }

    @Override
    public void getList(String volId, String pageNum) {
        mModel.getList(volId, pageNum);
    }

    @Override
    public void setList(List<PracticeVolunteerBean> list, boolean loadMore) {
        mView.setList(list, loadMore);
    }

    @Override
    public void setError(String message, boolean loadMore) {
        mView.setError(message, loadMore);
    }
}
