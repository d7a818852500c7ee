/*
 * Fetches one page of the ranking for a volId with a GET request and reports the outcome to the
 * presenter, either as a list or as a message. Each callback passes loadMore as true for any page
 * other than "1". For example, pageNum "3" gives true.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.org;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeVolunteer;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeScoreOrgRankModel implements PracticeScoreOrgRankContract.PracticeScoreOrgRankModel {

    private PracticeScoreOrgRankPresenter mPresenter;

    PracticeScoreOrgRankModel(PracticeScoreOrgRankPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getList(String volId, String pageNum) {
        // The page number is sent as the "page" query parameter in the form the fragment builds,
        // such as "2".
        OkHttpUtils.get().url("https://api.example/vol/orgRank").
                addParams("volId", volId).
                addParams("page", pageNum).
                build().execute(new GenericsCallback<JsonPracticeVolunteer>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.setError("获取列表失败，请重新尝试！", !pageNum.equals("1"));
            }

            @Override
            public void onResponse(JsonPracticeVolunteer response, int id) {
                // Code 200 with data yields the list. Code 200 with a null or empty list, and code
                // 202, yield the empty-result message. Other codes and request failures yield the
                // generic failure message.
                if (response.getCode() == 200) {
                    if (response.getData() == null || response.getData().size() <= 0) {
                        mPresenter.setError("暂无任何志愿者！", !pageNum.equals("1"));
                    } else {
                        mPresenter.setList(response.getData(), !pageNum.equals("1"));
                    }
                } else if (response.getCode() == 202) {
                    mPresenter.setError("暂无任何志愿者！", !pageNum.equals("1"));
                } else {
                    mPresenter.setError("获取列表失败，请重新尝试！", !pageNum.equals("1"));
                }
            }
        });
    }
}
