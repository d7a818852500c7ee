/*
 * Fetches one page of exchanged items for the given volId with OkHttpUtils and reports back
 * through the presenter, choosing setList or setError from the response. The page string alone
 * decides whether a result counts as load-more: any value other than "1" is load-more.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.shopping;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeScoreMyShopping;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeScoreMyShoppingModel implements PracticeScoreMyShoppingContract.PracticeScoreMyShoppingModel {

    private PracticeScoreMyShoppingPresenter mPresenter;

    PracticeScoreMyShoppingModel(PracticeScoreMyShoppingPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getList(String volId, final String page) {
        // The request runs asynchronously, and the callback receives the body parsed into
        // JsonPracticeScoreMyShopping.
        OkHttpUtils.get().url("https://api.example/shop/excList").addParams("volId", volId).addParams("page", page).build().execute(new GenericsCallback<JsonPracticeScoreMyShopping>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport or parse failure becomes a generic error message.
                mPresenter.setError("获取出错，请稍后再试！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonPracticeScoreMyShopping response, int id) {
                // Code 200 with rows delivers those rows. Code 200 with no rows and code 202 both
                // report the empty message. Any other code reports a failure message. For example,
                // page "2" returning 202 gives setError(empty message, true), which only shows a
                // toast.
                if (response.getCode() == 200) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        mPresenter.setList(response.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError("暂无更多内容", !page.equals("1"));
                    }
                } else if (response.getCode() == 202) {
                    mPresenter.setError("暂无更多内容", !page.equals("1"));
                } else {
                    mPresenter.setError("获取失败，请稍后再试！", !page.equals("1"));
                }
            }

        });
    }

}
