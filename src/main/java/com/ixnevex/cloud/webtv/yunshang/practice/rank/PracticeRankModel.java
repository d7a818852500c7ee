/*
 * Loads the street ranking list for an institution with one GET request and reports the outcome to
 * the presenter as either a list or an error message. The presenter calls getList, and the
 * response callback calls back into setList or setError; nothing is returned directly.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonStreetListBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeRankModel implements PracticeRankContract.PracticeRankModel {
    private PracticeRankPresenter mPresenter;

    /**
     * Package-private; the presenter passes itself in so results can be routed back to it.
     */
    PracticeRankModel(PracticeRankPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getList(String instId) {
        // Sends instId as given together with a fixed type of "1"; the response is parsed into
        // JsonStreetListBean by the generic serializer.
        OkHttpUtils.get().url("https://api.example/street/list")
                .addParams("instId", instId)
                .addParams("type","1")
                .build().execute(new GenericsCallback<JsonStreetListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Any request or parsing failure ends up as the retry message.
                mPresenter.setError("获取详情失败，请重新尝试！");
            }

            @Override
            public void onResponse(JsonStreetListBean jsonStreetListBean, int i) {
                // Code 200 with a null or empty data list and code 202 both give the no-content
                // message; any other code gives the retry message.
                if (jsonStreetListBean.getCode()==200){
                    if (jsonStreetListBean.getData()==null||jsonStreetListBean.getData().size()<=0){
                        mPresenter.setError("暂无任何内容！");
                    }else {
                        mPresenter.setList(jsonStreetListBean.getData());
                    }
                }else  if (jsonStreetListBean.getCode()==202){
                    mPresenter.setError("暂无任何内容！");
                }else {
                    mPresenter.setError("获取详情失败，请重新尝试！");
                }
            }
        });
    }
}
