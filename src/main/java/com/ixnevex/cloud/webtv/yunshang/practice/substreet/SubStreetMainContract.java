/*
 * Declares the model, presenter and view roles for loading a street list: getList runs from view
 * to presenter to model, and results return through the presenter's setList or setError to the
 * view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public interface SubStreetMainContract {

    interface SubStreetMainModel {

        void getList(String instId);
    }

    interface SubStreetMainPresenter {

        void getList(String instId);

        void setList(List<PracticeListBean> beanList);

        void setError(String message);
    }

    interface SubStreetMainView {

        void setList(List<PracticeListBean> beanList);

        void setError(String message);
    }
}
