/*
 * Declares the model, view and presenter roles for the ranking list: the presenter takes an
 * institution id and reports either a list of PracticeListBean entries or an error message back to
 * the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

/**
 * 街道排行榜：按机构取街道排名列表。
 */
public interface PracticeRankContract {

    interface PracticeRankModel {

        void getList(String instId);
    }

    interface PracticeRankView {

        void setList(List<PracticeListBean> list);

        void setError(String message);
    }

    interface PracticeRankPresenter {

        void getList(String instId);

        void setList(List<PracticeListBean> list);

        void setError(String message);
    }
}
