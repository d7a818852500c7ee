/*
 * Declares the three roles of the score-bill screen: the model fetches a volunteer's bill for a
 * year and month and hands the result to the presenter, which passes it on to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.bill;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeScoreBillBean;

import java.util.List;

public interface PracticeScoreBillContract {

    interface PracticeScoreBillView{
        void setList(List<PracticeScoreBillBean> list);
        void setError(String error);
    }

    interface PracticeScoreBillPresenter{
        void getList(String volId,String year,String month);
        void setList(List<PracticeScoreBillBean> list);
        void setError(String error);
    }

    interface PracticeScoreBillModel{
        void getList(String volId,String year,String month);
    }
}
