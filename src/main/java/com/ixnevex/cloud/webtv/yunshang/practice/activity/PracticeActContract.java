/*
 * Declares the three roles of the activity-list screen. The view receives a list or an error. The
 * model fetches pages of the site's list, of an organisation's list, or of an institution's list
 * for a phone. The presenter both starts those fetches and passes the results on to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;

import java.util.List;

/**
 * Contract
 */

public interface PracticeActContract {
    interface PracticeActPresenter{
        void getList(String page);

        /**
         * The presenter's setList has the same signature as the view's, so results can be
         * forwarded unchanged.
         */
        void setList(List<PracticeAcitivityBean> list, boolean isLoadMore);

        void getOrgList(String orgId,String page);

        void setError(String error,boolean isLoadMore);

        /**
         * The street lookup takes an institution id and a page, along with the user's phone.
         */
        void getStreetList(String instId,String page,String phone);
    }

    interface PracticeActModel{
        void getList(String page);

        void getOrgList(String orgId,String page);

        void getStreetList(String instId,String page,String phone);
    }

    interface PracticeActView{
        void setList(List<PracticeAcitivityBean> list, boolean isLoadMore);

        void setError(String error, boolean isLoadMore);
    }
}
