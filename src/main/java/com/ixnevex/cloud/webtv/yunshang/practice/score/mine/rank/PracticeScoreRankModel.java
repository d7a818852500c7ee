/*
 * Requests one volunteer's rank with an HTTP GET and reports back through the presenter passed at
 * construction. Each request ends in exactly one setRank or setError call.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeScoreRank;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeScoreRankModel implements PracticeScoreRankContract.PracticeScoreRankModel{

    private PracticeScoreRankPresenter mPresenter;

    PracticeScoreRankModel(PracticeScoreRankPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getRank(String volId) {
        OkHttpUtils
                .get()
                .url("https://practice-api.example/vol/volRank")
                .addParams("siteId", "64")
                .addParams("volId", volId)
                .build()
                .execute(new GenericsCallback<JsonPracticeScoreRank>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("请求出错，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonPracticeScoreRank response, int id) {
                        // Only code 200 counts as success, and its data is passed on unchanged.
                        // Every other code, and any transport failure in onError, becomes an error
                        // message for the view.
                        if (response.getCode() == 200){
                            mPresenter.setRank(response.getData());
                        }else {
                            mPresenter.setError("请求失败，请稍后再试");
                        }
                    }
                });
    }
}
