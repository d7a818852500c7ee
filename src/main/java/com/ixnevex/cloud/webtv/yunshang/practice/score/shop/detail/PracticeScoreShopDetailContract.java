/*
 * Declares the three roles of the item-detail screen: a model that sends requests, a view that
 * shows results, and a presenter between them.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.shop.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeShopListBean;

public interface PracticeScoreShopDetailContract {
    interface PracticeScoreShopDetailModel {
        void getDetail(String itemId);

        void doExchange(String itemId, String volId, String userName);
    }

    interface PracticeScoreShopDetailView {
        void setDetail(PracticeShopListBean result);

        void setError(String message);

        void exchangeSuccess(String message);

        void exchangeError(String message);
    }

    interface PracticeScoreShopDetailPresenter {
        void getDetail(String itemId);

        void setDetail(PracticeShopListBean result);

        void setError(String message);

        void doExchange(String itemId, String volId, String userName);

        void exchangeSuccess(String message);

        /**
         * Takes a numeric result code rather than a message; the presenter turns it into the text
         * the view receives.
         */
        void exchangeError(int code);
    }
}
