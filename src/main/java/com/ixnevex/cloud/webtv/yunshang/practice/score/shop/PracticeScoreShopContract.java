/*
 * Declares the three roles of the shop list screen: the view receives items or an error, the
 * presenter relays in both directions, and the model fetches one page. isLoadMore tells whether a
 * result is appended to the list or replaces it.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.shop;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeShopListBean;

import java.util.List;

public interface PracticeScoreShopContract {
    interface PracticeScoreShopView {

        void setList(List<PracticeShopListBean> list, boolean isLoadMore);
        void setError(String errorText, boolean isLoadMore);
    }

    interface PracticeScoreShopModel {
        void getList(String page);
    }

    interface PracticeScoreShopPresenter {

        void getList(String page);
        void setList(List<PracticeShopListBean> list, boolean isLoadMore);
        void setError(String errorText, boolean isLoadMore);

    }
}
