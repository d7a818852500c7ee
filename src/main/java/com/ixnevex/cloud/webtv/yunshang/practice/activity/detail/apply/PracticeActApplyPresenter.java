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
    public void getActList(String volId) {
        mModel.getActList(volId);
    }

    @Override
    public void applyScore(String volId, String title, String desc, String actId, String creator, String imgs) {
        mModel.applyScore(volId,title,desc,actId,creator,imgs);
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
     * needupload is not read here; it goes to the model and comes back unchanged in
     * getTokenSuccess or getTokenError, so the view knows whether to go on with the upload.
     */
    @Override
    public void getToken(boolean needupload) {
        mModel.getToken(needupload);
    }

    @Override
    public void getTokenError(boolean needupload) {
        mView.getTokenError(needupload);
    }

    @Override
    public void getTokenSuccess(UpTokenBean upTokenBean, boolean needupload) {
        mView.getTokenSuccess(upTokenBean,needupload);
    }
}
