/*
 * Fetches one page of shop items over an HTTP GET with a fixed siteId and the given page, then
 * reports to the presenter. Every outcome ends in exactly one setList or setError call. isLoadMore
 * is derived as page not equal to "1", so page 1 replaces the list and any other page appends to
 * it.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.shop;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeShopList;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeScoreShopModel implements PracticeScoreShopContract.PracticeScoreShopModel {

    private PracticeScoreShopPresenter mPresenter;

    PracticeScoreShopModel(PracticeScoreShopPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getList(String page) {
        // The request is asynchronous; the callbacks below run when it completes, after getList
        // has returned.
        OkHttpUtils.get().url("https://shop-api.example/shop/list")
                .addParams("siteId", "64")
                .addParams("page", page)
                .build().execute(new GenericsCallback<JsonPracticeShopList>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

                // Network or parse failure. With page "3", for example, this reports a load-more
                // error, so the fragment keeps its list.
                mPresenter.setError("获取出错，请稍后再试！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonPracticeShopList response, int id) {
                // Only code 200 with items counts as success. Code 200 with no items and code 202
                // both become the "暂无更多内容" error, which the fragment shows as empty content; any
                // other code gets a generic failure text.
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
