/*
 * Fetches the street list for an institution with one HTTP GET carrying instId, parses the
 * response into JsonStreetListBean, and reports to the presenter. Code 200 with a non-empty list
 * goes to setList. Code 200 with null or empty data, or code 202, gives the empty-content message.
 * Any other code, or a request or parse failure, gives the generic failure message.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonStreetListBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SubStreetMainModel implements SubStreetMainContract.SubStreetMainModel {

    private SubStreetMainPresenter mPresenter;

    SubStreetMainModel(SubStreetMainPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getList(String instId) {

        OkHttpUtils
                .get()
                .url("https://api.example/street/simpleList")
                .addParams("instId", instId)
                .build()
                .execute(new GenericsCallback<JsonStreetListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        mPresenter.setError("获取详情失败，请重新尝试！");
                    }

                    @Override
                    public void onResponse(JsonStreetListBean response, int id) {

                        // Both empty-result messages contain "暂无", which the fragment's setError
                        // checks to choose the empty-content image. That wording and that check
                        // must change together.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {

                                mPresenter.setList(response.getData());
                            } else {

                                mPresenter.setError("暂无任何内容！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！");
                        } else {
                            mPresenter.setError("获取详情失败，请重新尝试！");
                        }
                    }
                });
    }
}
