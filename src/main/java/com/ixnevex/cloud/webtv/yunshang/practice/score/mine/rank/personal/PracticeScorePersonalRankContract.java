/*
 * Defines the three roles of the personal score ranking screen: the model fetches one page, the
 * presenter passes the request down and the outcome up, and the view shows a page or an error. The
 * isLoadMore flag is true for every page except the first.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.personal;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;

import java.util.List;

/**
 * @包名: com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.personal
 * @类描述: 公益实践-积分首页-我的-总排行-个人排行MVP
 */
public interface PracticeScorePersonalRankContract {
    interface PracticeScorePersonalRankModel {
        void getList(String page);
    }

    interface PracticeScorePersonalRankView {
        void setList(List<PracticeVolunteerBean> list, boolean isLoadMore);

        void setError(String message, boolean isLoadMore);
    }

    interface PracticeScorePersonalRankPresenter {
        void getList(String page);

        void setList(List<PracticeVolunteerBean> list, boolean isLoadMore);

        void setError(String message, boolean isLoadMore);
    }
}
