/*
 * Contract for the three activity lists. Model and presenter share the same three fetches, each
 * keyed by category id. The presenter also has onError and onSuccess matching the view's, so it
 * can hand results on to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp;

import java.util.List;

/**
 * 活动列表（模板）：按站点、我的收藏、我的报名三种列表。
 */
public interface ActivityTempContract {

    interface ActivityTempModel {

        void getData(int categoryId);

        void getCollectionData(int categoryId);

        void getApplyData(int categoryId);
    }

    interface ActivityTempView {

        /**
         * @param code 1 网络问题，2 服务端出错
         */
        void onError(int code, String msg);

        /**
         * Raw List; ActivityListTempActivity treats null as empty.
         */
        void onSuccess(List data);
    }

    interface ActivityTempPresenter {

        void getData(int categoryId);

        void getCollectionData(int categoryId);

        void getApplyData(int categoryId);

        void onError(int code, String msg);

        void onSuccess(List data);
    }
}
