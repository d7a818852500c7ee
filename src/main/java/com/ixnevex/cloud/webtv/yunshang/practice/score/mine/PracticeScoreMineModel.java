/*
 * Requests volunteer detail with an OkHttpUtils GET and reports one outcome per request back to
 * the presenter that created it: data on success, or an error message otherwise.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeVolunteerDetail;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeScoreMineModel implements PracticeScoreMineContract.PracticeScoreMineModel {

    private PracticeScoreMinePresenter mPresenter;

    PracticeScoreMineModel(PracticeScoreMinePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getDetail(String volId) {
        // volId is sent as a query parameter, and the body is parsed into
        // JsonPracticeVolunteerDetail. onError covers failures where no parsed response arrives.
        OkHttpUtils.get().url("https://api.practice.example/vol/details").addParams("volId", volId).build().execute(new GenericsCallback<JsonPracticeVolunteerDetail>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.setError("请求失败，请稍后再试！");
            }

            @Override
            public void onResponse(JsonPracticeVolunteerDetail response, int id) {
                // Code 200 passes the data on; 202 maps to a message containing 暂无, which the
                // fragment's setError shows with the empty-content image; every other code maps to
                // a generic error message.
                if (response.getCode() == 200)
                    mPresenter.setDetail(response.getData());
                else if (response.getCode() == 202)
                    mPresenter.setError("暂无任何内容！");
                else
                    mPresenter.setError("请求出错，请稍后再试！");
            }
        });
    }
}
