/*
 * Defines the three roles of the street-list screen: the model fetches a page, the presenter
 * relays results, and the view shows either a page or an error, with isLoadMore marking pages
 * after the first.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public interface SubStreetContract {

    interface SubStreetModel {

        void getList(String instId, String type, String page);
    }

    interface SubStreetPresenter {

        void setError(String message, boolean isLoadMore);

        void setList(List<PracticeListBean> list, boolean isLoadMore);

        void getList(String instId, String type, String page);
    }


    interface SubStreetView {

        void setList(List<PracticeListBean> list, boolean isLoadMore);

        void setError(String message, boolean isLoadMore);
    }

}
