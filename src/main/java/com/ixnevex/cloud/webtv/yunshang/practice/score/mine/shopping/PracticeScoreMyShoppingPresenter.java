/*
 * Relays between view and model without changing any data: getList goes to the model, and setList
 * or setError from the model go straight to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.shopping;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeScoreMyShoppingBean;

import java.util.List;

public class PracticeScoreMyShoppingPresenter implements PracticeScoreMyShoppingContract.PracticeScoreMyShoppingPresenter {
    private PracticeScoreMyShoppingContract.PracticeScoreMyShoppingView mView;
    private PracticeScoreMyShoppingModel mModel;

    PracticeScoreMyShoppingPresenter(PracticeScoreMyShoppingContract.PracticeScoreMyShoppingView mView) {
        this.mView = mView;
        // The presenter builds its own model and passes itself in, so the model's callbacks return
        // to this instance.
        this.mModel = new PracticeScoreMyShoppingModel(this);
    }

    @Override
    public void getList(String volId, String page) {
        mModel.getList(volId, page);
    }

    @Override
    public void setList(List<PracticeScoreMyShoppingBean> list, boolean isLoadMore) {
        mView.setList(list, isLoadMore);
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        mView.setError(error, isLoadMore);
    }
}
