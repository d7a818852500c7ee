/*
 * Declares the three roles of the team detail screen: the model issues the detail, join and exit
 * requests, the view receives their outcomes, and the presenter carries both sets of methods so it
 * can sit between the two.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;

public interface PracticeTeamDetailContract {

    interface PracticeTeamDetailModel {

        void getDetail(String orgId, String volId);

        void joinTeam(String orgId, String volId);

        void exitTeam(String orgId, String volId);
    }

    interface PracticeTeamDetailView {

        void setDetail(PracticeTeamBean bean);

        void setError(String message);

        void joinSuccess(String message);

        void joinError(String message);

        void exitSuccess(String message);

        void exitError(String message);
    }

    /**
     * Each result method pairs with one request: getDetail answers with setDetail or setError,
     * joinTeam with joinSuccess or joinError, and exitTeam with exitSuccess or exitError.
     */
    interface PracticeTeamDetailPresenter {

        void getDetail(String orgId, String volId);

        void joinTeam(String orgId, String volId);

        void exitTeam(String orgId, String volId);

        void setDetail(PracticeTeamBean bean);

        void setError(String message);

        void joinSuccess(String message);

        void joinError(String message);

        void exitSuccess(String message);

        void exitError(String message);
    }
}
