/*
 * Relays the activity-apply screen's requests to its model and the model's results back to the
 * screen, holding no state beyond the two references. Requests go view to presenter to model for
 * the activity list, the score application and the upload token. The model answers through the
 * setter and error methods here, which forward straight to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.apply;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

import java.util.List;

public class PracticeActApplyPresenter implements PracticeActApplyContract.PracticeActApplyPresenter {
    private PracticeActApplyActivity mView;
    private PracticeActApplyModel mModel;

    /**
     * Builds its own model and passes itself in, so the model reports only to this presenter.
     */
    PracticeActApplyPresenter(PracticeActApplyActivity view) {
        this.mView = view;
        this.mModel = new PracticeActApplyModel(this);
    }

    @Override
    public void getActList(String cluid) {
        mModel.getActList(cluid);
    }

    @Override
    public void applyScore(String cid, String cluid, String phone, String name, String reason, String areIds) {
        mModel.applyScore(cid,cluid,phone,name,reason,areIds);
    }

    @Override
    public void setActList(List<PracticeAcitivityBean> datas) {
        mView.setActList(datas);
    }

    @Override
    public void actListError(String message) {
        mView.actListError(message);
    }

    @Override
    public void applySuccess(String message) {
        mView.applySuccess(message);
    }

    @Override
    public void applyError(String message) {
        mView.applyError(message);
    }

    /**
     * isRetry is not read here; it goes to the model and comes back unchanged in getTokenSuccess
     * or getTokenError, so the view can tell a retry from a first attempt.
     */
    @Override
    public void getToken(boolean isRetry) {
        mModel.getToken(isRetry);
    }

    @Override
    public void getTokenError(boolean isRetry) {
        mView.getTokenError(isRetry);
    }

    @Override
    public void getTokenSuccess(UpTokenBean upTokenBean, boolean isRetry) {
        mView.getTokenSuccess(upTokenBean,isRetry);
    }
}
