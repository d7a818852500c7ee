/*
 * Fetches one page of streets over HTTP GET, with instId, type and page as query parameters, and
 * reports the outcome to the presenter. The response is parsed into JsonStreetListBean. Code 200
 * with a non-empty data list goes to setList, an empty list or code 202 becomes an empty-content
 * error, and any other code or failed request becomes a general error. isLoadMore comes from the
 * page string, so only "1" counts as a first page.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.fragment;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonStreetListBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SubStreetModel implements SubStreetContract.SubStreetModel {

    private SubStreetPresenter mPresenter;

    SubStreetModel(SubStreetPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getList(String instId, String type, final String page) {
        OkHttpUtils.get().url("https://api.webtv-host.example/street/list")
                .addParams("instId", instId)
                .addParams("type", type)
                .addParams("page", page)
                .build().execute(new GenericsCallback<JsonStreetListBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.setError("获取详情失败，请重新尝试！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonStreetListBean bean, int id) {
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mPresenter.setList(bean.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError("暂无任何内容！", !page.equals("1"));
                    }
                } else if (bean.getCode() == 202) {
                    mPresenter.setError("暂无任何内容！", !page.equals("1"));
                } else {
                    mPresenter.setError("获取详情失败，请重新尝试！", !page.equals("1"));
                }
            }
        });
    }
}
