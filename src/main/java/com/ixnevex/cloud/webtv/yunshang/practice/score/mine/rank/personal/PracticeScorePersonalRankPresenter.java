/*
 * Passes calls between the view and the model without changing them. getList goes to the model
 * created in the constructor, and the model's setList and setError results go straight back to the
 * view, keeping the isLoadMore flag the model chose.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.personal;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

/**
 * @包名: com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.personal
 * @类描述: 公益实践-积分首页-我的-总排行-个人排行Presenter逻辑处理层
 */
public class PracticeScorePersonalRankPresenter implements PracticeScorePersonalRankContract.PracticeScorePersonalRankPresenter {
    private PracticeScorePersonalRankContract.PracticeScorePersonalRankView mView;
    private PracticeScorePersonalRankModel mModel;

    PracticeScorePersonalRankPresenter(PracticeScorePersonalRankContract.PracticeScorePersonalRankView view) {
        this.mView = view;
        // Passing this lets the model report results back through setList and setError, so
        // presenter and model hold references to each other.
        this.mModel = new PracticeScorePersonalRankModel(this);
    }

    @Override
    public void getList(String page) {
        mModel.getList(page);
    }

    @Override
    public void setList(List<PracticeVolunteerBean> list, boolean isLoadMore) {
        mView.setList(list, isLoadMore);
    }

    @Override
    public void setError(String message, boolean isLoadMore) {
        mView.setError(message, isLoadMore);
    }
}
