/*
 * Connects the detail activity with its model. Requests from the activity go straight to the
 * model, and the model's results go straight back to the activity, except exchange failures, which
 * arrive as numeric codes and leave as user-facing messages.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.shop.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeShopListBean;

public class PracticeScoreShopDetailPresenter implements PracticeScoreShopDetailContract.PracticeScoreShopDetailPresenter{
    /**
     * Typed as the concrete activity, not the view interface.
     */
    private PracticeScoreShopDetailActivity mView;

    private PracticeScoreShopDetailModel mModel;

    /**
     * The model is given this presenter, so its callbacks return here.
     */
    PracticeScoreShopDetailPresenter(PracticeScoreShopDetailActivity view){
        mView = view;
        mModel = new PracticeScoreShopDetailModel(this);
    }

    @Override
    public void getDetail(String itemId) {
        mModel.getDetail(itemId);
    }

    @Override
    public void doExchange(String itemId, String volId, String userName) {
        mModel.doExchange(itemId,volId,userName);
    }

    @Override
    public void setDetail(PracticeShopListBean result) {
        mView.setDetail(result);
    }

    @Override public void setError(String message) {
        mView.setError(message);
    }

    @Override
    public void exchangeSuccess(String message) {
        mView.exchangeSuccess(message);
    }

    @Override
    public void exchangeError(int code) {
        // Example: a server code of 304 yields the out-of-stock message, 303 and 302 give
        // insufficient-points messages, 301 says the item does not exist, -1 comes from a
        // transport failure in the model, and any other code gets the generic failure text.
        switch (code) {
            case -1:
                mView.exchangeError("兑换出错，请稍后再试！");
                break;
            case 304:
                mView.exchangeError("兑换失败，库存不足！");
                break;
            case 303:
                mView.exchangeError("兑换失败，积分不足！");
                break;
            case 302:
                mView.exchangeError("积分不足，成为志愿者赚积分！");
                break;
            case 301:
                mView.exchangeError("兑换失败，该商品不存在！");
                break;
            default:
                mView.exchangeError("兑换失败，请稍后再试！");
                break;
        }
    }
}
