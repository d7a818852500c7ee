/*
 * Declares the model, presenter and view roles for the paged activity list. The presenter accepts
 * getList or getPublicList with a user key and a page number as a string, and answers the view
 * through setList or setError, where loadMore tells an appended page apart from a first page or
 * refresh.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.act;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;

import java.util.List;

public interface PracticeScoreMyActivityContract {

    interface PracticeScoreMyActivityModel {

        void getList(String userId, String page);

        void getPublicList(String userId, String page);
    }

    interface PracticeScoreMyActivityPresenter {

        void setList(List<PracticeAcitivityBean> dataList, boolean loadMore);

        void setError(String message, boolean loadMore);

        void getList(String userId, String page);

        void getPublicList(String userId, String page);
    }

    interface PracticeScoreMyActivityView {

        void setList(List<PracticeAcitivityBean> dataList, boolean loadMore);

        void setError(String message, boolean loadMore);

    }
}
