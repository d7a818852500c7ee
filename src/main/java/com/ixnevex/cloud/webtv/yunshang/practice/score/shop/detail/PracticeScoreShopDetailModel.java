/*
 * Sends the two HTTP requests for the item-detail screen, a GET for the item detail and a POST for
 * an exchange, and reports each outcome back to the presenter. Response codes and transport
 * failures are turned into presenter calls: detail results become setDetail or a message for
 * setError, and exchange results become exchangeSuccess or a numeric code for exchangeError.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.shop.detail;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeScoreShoppingDetail;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeScoreShopDetailModel implements PracticeScoreShopDetailContract.PracticeScoreShopDetailModel {
    /**
     * Receives every callback from both requests.
     */
    private PracticeScoreShopDetailPresenter mPresenter;

    PracticeScoreShopDetailModel(PracticeScoreShopDetailPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getDetail(String itemId) {
        OkHttpUtils.get()
                .url("https://api.example/shop/details")
                .addParams("itemId", itemId)
                .build()
                .execute(new GenericsCallback<JsonPracticeScoreShoppingDetail>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取详情出错，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonPracticeScoreShoppingDetail response, int id) {
                        // Code 200 hands the data to the view; 202 yields a message with the
                        // marker the view matches to show the empty-content image; any other code
                        // gives a generic failure message.
                        if (response.getCode() == 200) {
                            mPresenter.setDetail(response.getData());
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无该商品详情内容！");
                        } else {
                            mPresenter.setError("获取详情失败，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void doExchange(String itemId, String volId, String userName) {
        // Posts a fixed siteId together with the item, volId and userName, the last sent under the
        // "phone" key.
        OkHttpUtils.post()
                .url("https://api.example/shop/exchange")
                .addParams("siteId", "64")
                .addParams("itemId", itemId)
                .addParams("volId", volId)
                .addParams("phone", userName)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure is reported as -1, which the presenter maps to a
                        // generic error message.
                        mPresenter.exchangeError(-1);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Any code other than 200 is passed through unchanged for the presenter to
                        // translate.
                        if (response.getCode() == 200) {
                            mPresenter.exchangeSuccess("兑换成功，请在我兑换的商品中查收！");
                        } else {
                            mPresenter.exchangeError(response.getCode());
                        }
                    }
                });
    }
}
