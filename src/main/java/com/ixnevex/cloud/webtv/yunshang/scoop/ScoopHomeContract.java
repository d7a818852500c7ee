/*
 * Declares the contract between the view, presenter and model of the scoop home screen. The
 * presenter passes getTopic and getDatas requests to the model. The model reports back through the
 * presenter's setTopic, setDatas or error methods, and the presenter relays each one to the view.
 * Topics and the scoop list each have their own error callback, so the view can tell which of the
 * two requests failed.
 */
package com.ixnevex.cloud.webtv.yunshang.scoop;

import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonScoopList;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonScoopTopic;

import java.util.List;

/**
 * 爆料首页：板块话题、爆料列表（分页）。
 */
public interface ScoopHomeContract {

    interface ScoopHomeModel {

        void getTopic(boolean isFirst);

        void getDatas(String userName, String plateId, String brokeId);
    }

    interface ScoopHomeView {

        void setError(int code, String msg);

        void setTopic(List<JsonScoopTopic.DataBean> list);

        void setDataError(int code, String msg);

        /**
         * The list arrives together with an isMore flag, and the view receives both unchanged from
         * the presenter.
         */
        void setDatas(List<JsonScoopList.DataBean> list, boolean isMore);
    }

    interface ScoopHomePresenter {

        void getTopic(boolean isFirst);

        void getDatas(String userName, String plateId, String brokeId);

        void setError(int code, String msg);

        void setTopic(List<JsonScoopTopic.DataBean> list);

        void setDataError(int code, String msg);

        void setDatas(List<JsonScoopList.DataBean> list, boolean isMore);
    }
}
