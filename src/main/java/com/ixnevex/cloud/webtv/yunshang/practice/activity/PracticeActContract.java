/*
 * Declares the three roles of the activity-list screen. The view receives a list or an error. The
 * model fetches lists by institution id, by institution id and phone, or by street and institution
 * names. The presenter both starts those fetches and passes the results on to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;

import java.util.List;

/**
 * Contract
 */

public interface PracticeActContract {
    interface PracticeActPresenter{
        void getList(String instId);

        /**
         * The presenter's setList has the same signature as the view's, so results can be
         * forwarded unchanged.
         */
        void setList(List<PracticeAcitivityBean> data, boolean success);

        void getOrgList(String instId,String phone);

        void setError(String error,boolean isLoadMore);

        /**
         * The street lookup takes names rather than an institution id, along with the phone used
         * by getOrgList.
         */
        void getStreetList(String streetName,String instName,String phone);
    }

    interface PracticeActModel{
        void getList(String instId);

        void getOrgList(String instId,String phone);

        void getStreetList(String streetName,String instName,String phone);
    }

    interface PracticeActView{
        void setList(List<PracticeAcitivityBean> data, boolean success);

        void setError(String error, boolean isLoadMore);
    }
}
