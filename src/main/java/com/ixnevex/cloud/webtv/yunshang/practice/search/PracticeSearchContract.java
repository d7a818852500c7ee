/*
 * Defines the search MVP roles: the model performs the search, the presenter relays its outcome,
 * and the view receives either a result bean or error text.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.search;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSearchBean;

public interface PracticeSearchContract {

    interface PracticeSearchView {

        void setResult(PracticeSearchBean practiceSearchBean);

        void searchError(String errorMsg);
    }

    interface PracticeSearchPresenter {

        void doSearch(String keywords);

        void setResult(PracticeSearchBean practiceSearchBean);

        void searchError(String errorMsg);
    }

    interface PracticeSearchModel {

        void doSearch(String keywords);
    }
}
