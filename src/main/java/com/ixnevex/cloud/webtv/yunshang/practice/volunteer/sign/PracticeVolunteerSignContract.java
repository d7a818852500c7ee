package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignTagBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

import java.util.List;

/**
 * This contract splits the sign-up screen into model, view and presenter. The presenter carries
 * both the request methods that mirror the model and the result callbacks that mirror the view.
 */
public interface PracticeVolunteerSignContract {
    interface PracticeVolunteerSignModel{
        void getInstList(String instId);
        void getTagList();
        /**
         * isPublic is passed through to getTokenSuccess or getTokenError so the caller can tell
         * which sign-up path asked for the token.
         */
        void getToken(boolean isPublic);
        void doSignForPublic(String name, String phone, String address, String instId);
        /**
         * This method takes 14 positional Strings, so swapping two arguments still compiles. The
         * presenter's signature must keep the same order.
         */
        void doSignForVolunteer(String name, String cardId, String phone, String address, String instId, String organizationId, String approve, String other, String politicName, String type, String contactName, String contactPhone, String contractId, String token);
        void getTeamTag();
    }

    interface PracticeVolunteerSignView{
        void signSuccess(String message);
        /**
         * On failure the contracts the caller supplied are handed back with the error, so the form
         * can restore them.
         */
        void signFailure(List<PracticeVolunteerSignActivity.ContractBean> contracts, String error);
        void setList(List<PracticeListBean> list);
        void setError(String error);
        void getTagSuccess(PracticeSignBean bean);
        void getTagFailure(String error);
        void getTokenSuccess(UpTokenBean bean, boolean isPublic);
        void getTokenError(boolean isPublic);
        void getTeamTagSuccess(List<PracticeSignTagBean> list);
        void getTeamTagError(String error);
    }

    interface PracticeVolunteerSignPresenter{
        void getInstList(String instId);
        void getTagList();
        void getToken(boolean isPublic);
        void doSignForPublic(String name, String phone, String address, String instId);
        void doSignForVolunteer(String name, String cardId, String phone, String address, String instId, String organizationId, String approve, String other, String politicName, String type, String contactName, String contactPhone, String contractId, String token);

        void getTeamTag();
        void signSuccess(String message);
        void signFailure(List<PracticeVolunteerSignActivity.ContractBean> contracts,  String error);
        void setList(List<PracticeListBean> list);
        void setError(String error);
        void getTagSuccess(PracticeSignBean bean);
        void getTagFailure(String error);
        void getTokenSuccess(UpTokenBean bean, boolean isPublic);
        void getTokenError(boolean isPublic);
        void getTeamTagSuccess(List<PracticeSignTagBean> list);
        void getTeamTagError(String error);
    }
}
