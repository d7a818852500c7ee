/*
 * Defines the view, presenter and model roles for the my-orders list. Requests pass the page as a
 * string, and results return with a loadMore flag that tells the view whether to append or
 * replace.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order.mine;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderBean;

import java.util.List;

public interface PracticeOrderMineContract {
    interface PracticeOrderMineView {
        void setList(List<PracticeOrderBean> dataList, boolean loadMore);

        void setError(String error, boolean loadMore);
    }

    interface PracticeOrderMinePresenter {
        void getList(String id, String page);

        void getPublic(String phone, String page);

        void setList(List<PracticeOrderBean> dataList, boolean loadMore);

        void setError(String error, boolean loadMore);
    }

    interface PracticeOrderMineModel {
        void getList(String id, String page);

        void getPublic(String phone, String page);
    }
}
