/*
 * Fetches the practice home data over HTTP with OkHttpUtils and reports every outcome to the
 * presenter that created it. Each method starts one asynchronous request and returns at once. The
 * JSON reply is parsed through GenericsCallback with JsonGenericsSerializator, and its result code
 * decides the presenter callback. Code 200 delivers the data, while other codes and transport
 * errors become error calls, so callers learn results only through the presenter's set methods.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeCount;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeHome;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeIsVolunteer;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Model 层
 */

public class PracticeHomeModel implements PracticeHomeContract.PracticeHomeModel {

    /**
     * This is the only receiver of results; it is set once, by the presenter passing itself in its
     * constructor.
     */
    private PracticeHomePresenter mPresenter;

    PracticeHomeModel(PracticeHomePresenter presenter){
        mPresenter = presenter;
    }

    @Override
    public void getData(String instId, String phone) {
        // Detail request sends phone and instId as query parameters exactly as given, with no
        // check for null or empty values.
        OkHttpUtils.get().url("https://api.example/ins/detail")
                .addParams("phone",phone)
                .addParams("instId",instId)
                .build().execute(new GenericsCallback<JsonPracticeHome>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.setError("获取详情失败，请重新尝试！");
            }

            @Override
            public void onResponse(JsonPracticeHome response, int id) {
                // Code 200 delivers the data, and 202 is treated as "no content" with its own
                // message. Any other code shows the same retry message as a network failure, so
                // the view cannot tell the two apart.
                if(response.getCode() == 200){
                    mPresenter.setData(response.getData());
                }else if(response.getCode() == 202){
                    mPresenter.setError("暂无任何内容！");
                }else {
                    mPresenter.setError("获取详情失败，请重新尝试！");
                }
            }
        });
    }

    @Override
    public void getCount() {
        OkHttpUtils.get().url("https://api.example/vol/statistical")
                .addParams("siteId","64")
                .build()
                .execute(new GenericsCallback<JsonPracticeCount>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Count failures carry no message; the presenter's setCountError is the
                        // only signal.
                        mPresenter.setCountError();
                    }

                    @Override
                    public void onResponse(JsonPracticeCount response, int id) {
                        if(response.getCode() == 200){
                            mPresenter.setCount(response.getData());
                        }else {

                            mPresenter.setCountError();
                        }
                    }
                });
    }

    @Override
    public void getIsVolunteer(String phone) {
        // Unlike the other two calls this one is a POST, with phone sent as a form parameter.
        OkHttpUtils.post().url("https://api.example/vol/isVol")
                .addParams("phone",phone)
                .build()
                .execute(new GenericsCallback<JsonPracticeIsVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both a network error and a non-200 code are reported as null, so
                        // setIsVolunteer gets null whenever no data arrived.
                        mPresenter.setIsVolunteer(null);
                    }

                    @Override
                    public void onResponse(JsonPracticeIsVolunteer response, int id) {
                        if(response.getCode() == 200){
                            mPresenter.setIsVolunteer(response.getData());
                        }else{
                            mPresenter.setIsVolunteer(null);
                        }
                    }
                });
    }
}
