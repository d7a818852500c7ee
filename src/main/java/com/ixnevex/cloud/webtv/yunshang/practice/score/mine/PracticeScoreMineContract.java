/*
 * Declares the three roles of the score page: the view receives detail or an error message, the
 * presenter forwards fetch requests and results between the other two, and the model fetches
 * detail by volId.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerDetailBean;

public interface PracticeScoreMineContract {

    public interface PracticeScoreMineView {

        void setDetail(PracticeVolunteerDetailBean bean);

        void setError(String error);
    }

    public interface PracticeScoreMinePresenter {

        void getDetail(String volId);

        void setError(String error);

        void setDetail(PracticeVolunteerDetailBean bean);
    }

    public interface PracticeScoreMineModel {

        void getDetail(String volId);
    }

}
