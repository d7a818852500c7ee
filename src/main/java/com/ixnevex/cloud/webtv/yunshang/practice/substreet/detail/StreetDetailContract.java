/*
 * Declares the three roles of the street-detail screen: the view receives either detail or an
 * error, the presenter relays between view and model, and the model fetches by id.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

public interface StreetDetailContract {
    interface StreetDetailView {
        void setDetail(PracticeListBean data);

        void setError(String msg);
    }

    interface StreetDetailPresenter {
        void getDetail(String instId);

        void setDetail(PracticeListBean data);

        void setError(String msg);

    }

    interface StreetDetialModel {
        void getDetail(String instId);
    }

}
