/*
 * Fetches one street's detail over HTTP and reports the outcome to the presenter, which forwards
 * it unchanged to the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeHome;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class StreetDetailModel implements StreetDetailContract.StreetDetialModel {
    private StreetDetailPresenter mPresenter;

    StreetDetailModel(StreetDetailPresenter mPresenter){
        this.mPresenter =mPresenter;
    }

    @Override
    public void getDetail(String instId) {
        // The request runs asynchronously. The given id is sent as the instId query parameter, and
        // the body is parsed into JsonPracticeHome before onResponse runs.
        OkHttpUtils.get()
                .url("https://api.example/street/detail")
                .addParams("instId",instId)
                .build()
                .execute(new GenericsCallback<JsonPracticeHome>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mPresenter.setError("获取详情失败，请重新尝试！");
                    }

                    @Override
                    public void onResponse(JsonPracticeHome jsonPracticeHome, int i) {
                        // Code 200 delivers the data, and code 202 sends the "暂无" message that the
                        // activity shows as empty content. Any other code, like a transport
                        // failure, sends the generic failure message.
                        if (jsonPracticeHome.getCode() == 200) {
                            mPresenter.setDetail(jsonPracticeHome.getData());
                        } else if(jsonPracticeHome.getCode() == 202){
                            mPresenter.setError("暂无任何内容！");
                        }else{
                            mPresenter.setError("获取详情失败，请重新尝试！");
                        }
                    }
                });
    }
}
