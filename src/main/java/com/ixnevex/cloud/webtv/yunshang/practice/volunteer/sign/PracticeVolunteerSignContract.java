/*
 * Declares the model, view and presenter interfaces for the volunteer sign-up screen. The
 * presenter interface repeats both the model's request methods and the view's result methods. That
 * lets a presenter take requests from the view and receive results meant for it.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignTagBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

import java.util.List;

public interface PracticeVolunteerSignContract {
    /**
     * Every request returns void, so results can only come back through the matching view-side
     * methods.
     */
    interface PracticeVolunteerSignModel{
        void getInstList(String instId);
        void getTagList();
        /**
         * isHead is passed through to getTokenSuccess or getTokenError so the caller can tell
         * the head-icon upload asked for the token.
         */
        void getToken(boolean isHead);
        void doSignForPublic(String name, String phone, String gender, String practiceId);
        /**
         * All fourteen arguments are Strings, so the compiler cannot catch a swapped pair; the
         * order here and in the presenter must stay identical.
         */
        void doSignForVolunteer(String sex, String permanentAddress, String politicalFace, String name, String phone, String logo, String tagIds, String orgIds, String orgName, String orgDes, String orgInsId, String type, String orgCon, String workAddress);
        void getTeamTag();
    }

    interface PracticeVolunteerSignView{
        void signSuccess(String message);
        /**
         * A failed sign-up returns the contract list along with the error text.
         */
        void signFailure(List<PracticeVolunteerSignActivity.ContractBean> contracts, String error);
        void setList(List<PracticeListBean> list);
        void setError(String error);
        void getTagSuccess(PracticeSignBean bean);
        void getTagFailure(String error);
        void getTokenSuccess(UpTokenBean bean, boolean isHead);
        void getTokenError(boolean isHead);
        void getTeamTagSuccess(List<PracticeSignTagBean> list);
        void getTeamTagError(String error);
    }

    interface PracticeVolunteerSignPresenter{
        void getInstList(String instId);
        void getTagList();
        void getToken(boolean isHead);
        void doSignForPublic(String name, String phone, String gender, String practiceId);
        void doSignForVolunteer(String sex, String permanentAddress, String politicalFace, String name, String phone, String logo, String tagIds, String orgIds, String orgName, String orgDes, String orgInsId, String type, String orgCon, String workAddress);

        void getTeamTag();
        /**
         * getTeamTag ends the request methods. From here on, the methods mirror
         * PracticeVolunteerSignView one for one, with the same parameters.
         */
        void signSuccess(String message);
        void signFailure(List<PracticeVolunteerSignActivity.ContractBean> contracts,  String error);
        void setList(List<PracticeListBean> list);
        void setError(String error);
        void getTagSuccess(PracticeSignBean bean);
        void getTagFailure(String error);
        void getTokenSuccess(UpTokenBean bean, boolean isHead);
        void getTokenError(boolean isHead);
        void getTeamTagSuccess(List<PracticeSignTagBean> list);
        void getTeamTagError(String error);
    }
}
