/*
 * Declares the rank screen's roles: the model fetches a volunteer's rank by id, and the presenter
 * passes either the rank or an error message to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeScoreRankBean;

public interface PracticeScoreRankContract {
    interface PracticeScoreRankView{
        void setRank(PracticeScoreRankBean rank);
        void setError(String err);
    }

    interface PracticeScoreRankPresenter{
        void getRank(String volId);
        void setRank(PracticeScoreRankBean rank);
        void setError(String err);
    }

    interface PracticeScoreRankModel{
        void getRank(String volId);
    }
}
