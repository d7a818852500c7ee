/*
 * Presenter for the scoop home screen that adds no logic of its own. Requests from the view go
 * straight to a ScoopHomeModel. Each result or error the model reports back is forwarded to the
 * same method name on the view. The view and the model are both fixed in the constructor, and
 * neither is replaced later.
 */
package com.ixnevex.cloud.webtv.yunshang.scoop;

import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonScoopList;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonScoopTopic;

import java.util.List;

public class ScoopHomePresenter implements ScoopHomeContract.ScoopHomePresenter {
    private ScoopHomeContract.ScoopHomeView mView;
    private ScoopHomeModel mModel;

    public ScoopHomePresenter(ScoopHomeContract.ScoopHomeView view) {
        mView = view;
        // The model is given this presenter so it can deliver results back here. It is created
        // eagerly, so the presenter is usable as soon as the constructor returns.
        mModel = new ScoopHomeModel(this);
    }

    @Override
    public void getTopic(boolean isFirst) {
        mModel.getTopic(isFirst);
    }

    @Override
    public void getDatas(String userName, String plateId, String brokeId) {
        mModel.getDatas(userName, plateId, brokeId);
    }

    @Override
    public void setError(int code, String msg) {
        mView.setError(code, msg);
    }

    @Override
    public void setTopic(List<JsonScoopTopic.DataBean> list) {
        mView.setTopic(list);
    }

    @Override
    public void setDataError(int code, String msg) {
        mView.setDataError(code, msg);
    }

    @Override
    public void setDatas(List<JsonScoopList.DataBean> list, boolean isMore) {
        mView.setDatas(list, isMore);
    }
}
