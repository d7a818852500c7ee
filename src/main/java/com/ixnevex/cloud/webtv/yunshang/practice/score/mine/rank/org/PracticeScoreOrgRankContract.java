/*
 * Declares the view, presenter and model roles of the rank list screen, with results flowing from
 * the model through the presenter to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.org;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

public interface PracticeScoreOrgRankContract {
    interface PracticeScoreOrgRankView {
        /**
         * loadMore false marks a page-1 result that replaces the list; true marks a page to
         * append.
         */
        void setList(List<PracticeVolunteerBean> list, boolean loadMore);

        void setError(String message, boolean loadMore);
    }

    interface PracticeScoreOrgRankPresenter {
        void getList(String volId, String pageNum);

        void setList(List<PracticeVolunteerBean> list, boolean loadMore);

        void setError(String message, boolean loadMore);
    }

    interface PracticeScoreOrgRankModel {
        void getList(String volId, String pageNum);
    }
}
