/*
 * Pure pass-through between the list page and ActivityTempModel: fetch calls go straight to the
 * model, and onError and onSuccess go straight to the view unchanged. It holds no state beyond the
 * two references.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp;

import java.util.List;

public class ActivityTempPresenter implements ActivityTempContract.ActivityTempPresenter {
    private ActivityTempContract.ActivityTempView mView;
    private ActivityTempModel mModel;

    public ActivityTempPresenter(ActivityTempContract.ActivityTempView view) {
        mView = view;
        // The model is built here and given this presenter, so constructing the presenter is the
        // only setup the page does.
        mModel = new ActivityTempModel(this);
    }

    @Override
    public void getData(int categoryId) {
        mModel.getData(categoryId);
    }

    @Override
    public void getCollectionData(int categoryId) {
        mModel.getCollectionData(categoryId);
    }

    @Override
    public void getApplyData(int categoryId) {
        mModel.getApplyData(categoryId);
    }

    @Override
    public void onError(int code, String msg) {
        mView.onError(code, msg);
    }

    @Override
    public void onSuccess(List data) {
        mView.onSuccess(data);
    }
}
