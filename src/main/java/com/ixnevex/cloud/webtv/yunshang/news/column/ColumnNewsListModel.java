/*
 * Requests the entries below one section and reports them to the presenter. A non-empty list on
 * code 200 goes to setList. An empty or null list, code 202, any other code and any failure of a
 * call that was not canceled all become a setError message.
 */
package com.ixnevex.cloud.webtv.yunshang.news.column;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ColumnNewsListModel implements ColumnNewsListContract.ColumnNewsListModel {

    private ColumnNewsListPresenter mPresenter;

    ColumnNewsListModel(ColumnNewsListPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getList(String sectionId) {
        // sectionId is sent as the setions parameter, and type is fixed at 0.
        OkHttpUtils
                .get()
                .url("https://conf.newsapp.example/App_Config/news/subSection")
                .addParams("siteId", "64")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("type", "0")
                .addParams("setions", sectionId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A canceled call reports nothing, leaving the view in its current state.
                        if (!call.isCanceled()) {
                            mPresenter.setError("网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnion response, int id) {
                        if (response.getCode() == 200) {
                            // The empty-content text contains 暂无, which the fragment uses to pick
                            // its empty image rather than the error image.
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList(response.getData());
                            } else {
                                mPresenter.setError("暂无任何内容！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！");
                        } else {
                            mPresenter.setError("解析出错，加载失败！");
                        }
                    }
                });
    }
}
