/*
 * Defines the three roles of the apply screen. The model makes the network calls, the presenter
 * passes requests to the model and results to the view, and the view shows them. needupload
 * travels from getToken to getTokenSuccess and getTokenError, so the view knows whether a token
 * request was part of a submission.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.apply;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

import java.util.List;

public interface PracticeActApplyContract {
    interface PracticeActApplyModel {
        void getActList(String volId);

        /**
         * imgs carries the uploaded image URLs joined by commas, as the activity builds them.
         */
        void applyScore(String volId, String title, String desc, String actId, String creator, String imgs);

        void getToken(boolean needupload);
    }

    interface PracticeActApplyPresenter {
        void getActList(String volId);

        void setActList(List<PracticeAcitivityBean> actList);

        void actListError(String error);

        void applyScore(String volId, String title, String desc, String actId, String creator, String imgs);

        void applySuccess(String msg);

        void applyError(String msg);

        void getToken(boolean needupload);

        void getTokenSuccess(UpTokenBean token, boolean needupload);

        void getTokenError(boolean needupload);
    }

    interface PracticeActApplyView {
        void setActList(List<PracticeAcitivityBean> actList);

        void actListError(String error);

        void applySuccess(String msg);

        void applyError(String msg);

        void getTokenSuccess(UpTokenBean token, boolean needupload);

        void getTokenError(boolean needupload);
    }
}
