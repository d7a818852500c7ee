/*
 * Declares the three roles of the exchanged-items list: the view receives rows or an error, the
 * model fetches a page, and the presenter relays between them.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.shopping;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeScoreMyShoppingBean;

import java.util.List;

public interface PracticeScoreMyShoppingContract {
    interface PracticeScoreMyShoppingView {
        /**
         * isLoadMore is true for every page after the first, which tells the view to append rather
         * than replace.
         */
        void setList(List<PracticeScoreMyShoppingBean> list, boolean isLoadMore);
        void setError(String message, boolean isLoadMore);
    }

    interface PracticeScoreMyShoppingModel {
        void getList(String volId, String page);
    }

    interface PracticeScoreMyShoppingPresenter {
        void getList(String volId, String page);
        void setList(List<PracticeScoreMyShoppingBean> list, boolean isLoadMore);
        void setError(String message, boolean isLoadMore);
    }
}
