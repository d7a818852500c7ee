/*
 * Relays between the fragment and PracticeScoreShopModel: getList goes down to the model, and
 * setList and setError come back up to the view unchanged. The constructor builds its own model
 * and hands it this presenter, so the two reference each other for the life of the screen.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.shop;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeShopListBean;

import java.util.List;

public class PracticeScoreShopPresenter implements PracticeScoreShopContract.PracticeScoreShopPresenter {

    private PracticeScoreShopContract.PracticeScoreShopView mView;
    private PracticeScoreShopModel mModel;

    PracticeScoreShopPresenter(PracticeScoreShopContract.PracticeScoreShopView mView) {
        this.mView = mView;
        // The model is created here, so a view needs only the presenter.
        mModel = new PracticeScoreShopModel(this);
    }

    @Override
    public void getList(String page) {
        mModel.getList(page);
    }

    @Override
    public void setList(List<PracticeShopListBean> list, boolean isLoadMore) {
        mView.setList(list,isLoadMore);
    }

    @Override
    public void setError(String errorText, boolean isLoadMore) {
        mView.setError(errorText,isLoadMore);
    }
}
