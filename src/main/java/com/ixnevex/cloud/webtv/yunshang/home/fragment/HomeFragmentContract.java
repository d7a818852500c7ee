/*
 * Defines the home screen's model, view and presenter roles. The model starts requests for config,
 * ads and the aggregated news list. The presenter exposes the same requests plus a message query,
 * and it receives the model's results through its set methods so that it can pass them to the
 * view.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonGather;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonHome;

import java.util.List;

/**
 * 首页：首页配置、首页广告、聚合新闻列表、推送消息。
 */
public interface HomeFragmentContract {

    interface HomeFragmentModel {

        void getConfig();

        void getAdvData();

        void getGatherData(int page, int lastNewsId, String type);
    }

    interface HomeFragmentView {

        void setError(int code, String msg);

        void setConfig(JsonHome.DataBean bean);

        void setAdvBanner(boolean has, List<AdvHomeBean> list);

        void setGatherNews(JsonGather gather, boolean isMore);

        void showMessage(List<MessageDetailBean> list);
    }

    /**
     * getMessage has no model counterpart, because the presenter sends that request itself.
     */
    interface HomeFragmentPresenter {

        void getMessage(String userName);

        void getConfig();

        void getAdvData();

        void getGatherData(int page, int lastNewsId, String type);

        void setError(int code, String msg);

        void setConfig(JsonHome.DataBean bean);

        void setAdvBanner(boolean has, List<AdvHomeBean> list);

        void setGatherNews(JsonGather gather, boolean isMore);
    }
}
