/*
 * Contract for reporting a moment: the view submits through the presenter, and the model performs
 * the report and calls back through the presenter, which relays the result to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.complain;

/**
 * 圈子举报。
 */
public interface CircleComplainContract {

    interface ComplainModel {

        /**
         * type carries the label of the reason chosen on screen.
         */
        void doComplain(String id, String username, String type, String content);
    }

    interface ComplainView {

        void complainError(String msg);

        void complainSuccess(String msg);
    }

    interface ComplainPresenter {

        void doComplain(String id, String username, String type, String content);

        void complainError(String msg);

        void complainSuccess(String msg);
    }
}
