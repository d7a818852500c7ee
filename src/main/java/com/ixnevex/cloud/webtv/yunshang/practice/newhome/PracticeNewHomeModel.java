/*
 * Fetches the practice home content and the caller's volunteer status over HTTP, and hands each
 * outcome to the presenter given at construction. Both methods return at once; the result arrives
 * later in a callback that calls into that presenter.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeIsVolunteer;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeNewHome;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeNewHomeModel implements PracticeNewHomeContract.PracticeNewHomeModel {
    private PracticeNewHomePresenter mPresenter;

    PracticeNewHomeModel(PracticeNewHomePresenter presenter) {
        mPresenter = presenter;
    }

    //获取文明实践站详情信息
    @Override
    public void getData(String insId, String phone) {

        OkHttpUtils.get()
                .url("https://api.practice.example/ins/homeTemp")
                .addParams("insId", insId)
                .addParams("phone", phone)
                .addParams("siteId", "64")
                .build()
                .execute(new GenericsCallback<JsonPracticeNewHome>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取详情失败，请重新尝试！");
                    }

                    @Override
                    public void onResponse(JsonPracticeNewHome response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.setData(response.getData());
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！");
                        } else {
                            mPresenter.setError("获取详情失败，请重新尝试！");
                        }
                    }
                });

    }

    @Override
    public void getIsVolunteer(String phone) {

        OkHttpUtils.post()
                .url("https://api.practice.example/vol/isVol")
                .addParams("phone", phone)
                .build()
                .execute(new GenericsCallback<JsonPracticeIsVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setIsVolunteer(null);
                    }

                    @Override
                    public void onResponse(JsonPracticeIsVolunteer response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.setIsVolunteer(response.getData());
                        } else {
                            mPresenter.setIsVolunteer(null);
                        }
                    }
                });

    }
}
