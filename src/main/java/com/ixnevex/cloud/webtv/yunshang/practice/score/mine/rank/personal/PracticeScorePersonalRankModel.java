/*
 * Fetches one page of the score ranking with OkHttpUtils and passes the outcome to the presenter.
 * The request carries a fixed site parameter and the page string as given, and the generic
 * callback parses the reply into JsonPracticeVolunteer. Every result reports isLoadMore as true
 * for any page string other than "1".
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.personal;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeVolunteer;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * @包名: com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.personal
 * @类描述: 公益实践-积分首页-我的-总排行-个人排行Model数据处理层
 */
public class PracticeScorePersonalRankModel implements PracticeScorePersonalRankContract.PracticeScorePersonalRankModel {
    private PracticeScorePersonalRankPresenter mPresenter;

    PracticeScorePersonalRankModel(PracticeScorePersonalRankPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getList(final String page) {
        OkHttpUtils.get()
                .url("https://practice-api.example/vol/listByScore")
                .addParams("siteId", "64")
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport or parsing failure sends the generic retry message, which
                        // the fragment shows as a content error.
                        mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonPracticeVolunteer response, int id) {
                        // Code 200 with a non-empty data list is the only success. A 200 reply
                        // with null or empty data and a 202 reply both send the "暂无" message,
                        // which the fragment shows as an empty state on page 1 or as end of list
                        // on later pages. Any other code sends the generic failure message.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList(response.getData(), !page.equals("1"));
                            } else {
                                mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                        } else {
                            mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                        }
                    }
                });
    }
}
