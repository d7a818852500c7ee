/*
 * Declares three roles for the activity detail screen. The model runs the requests, the presenter
 * both starts requests and receives their results, and the view displays them. The presenter's
 * start methods match the model's one-to-one, and its result methods match the view's one-to-one.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;

public interface PracticeActDetailContract {

    interface PracticeActDetailModel {

        void getDetail(String actId, String phone);

        void doPraise(String actId, String phone);

        /**
         * The answer comes back through setIsVolunteer, which may receive null.
         */
        void getIsVolunteer(String phone);

        void volunteerSign(String actId, String volId);
    }

    interface PracticeActDetailPresenter {

        void getDetail(String actId, String phone);

        void doPraise(String actId, String phone);

        void getIsVolunteer(String phone);

        void volunteerSign(String actId, String volId);

        /**
         * This and the other result methods below are called from the model's asynchronous
         * callbacks, not by the view.
         */
        void setDetail(PracticeAcitivityBean bean);

        void getDetailError(String message);

        void praiseSuccess(int praiseNum);

        void praiseError(String message);

        void setIsVolunteer(PracticeIsVolunteerBean bean);

        /**
         * true only when the sign-up reply had code 200.
         */
        void signResult(boolean result);
    }

    interface PracticeActDetailView {

        void setDetail(PracticeAcitivityBean bean);

        void getDetailError(String message);

        void praiseSuccess(int praiseNum);

        void praiseError(String message);

        void setIsVolunteer(PracticeIsVolunteerBean bean);

        void signResult(boolean result);
    }
}
