/*
 * Fetches a volunteer's score records for one year and month with an HTTP GET. It reports the
 * outcome through the presenter it was built with. Each getList call ends in exactly one setList
 * or setError on that presenter, never both.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.bill;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeScoreBill;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeScoreBillModel implements PracticeScoreBillContract.PracticeScoreBillModel{

    private PracticeScoreBillPresenter mPresenter;

    PracticeScoreBillModel(PracticeScoreBillPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getList(String volId, String year, String month) {
        OkHttpUtils
                .get()
                .url("https://practice-api.example/vol/scoreList")
                .addParams("volId", volId)
                .addParams("year", year)
                .addParams("month", month)
                .build()
                .execute(new GenericsCallback<JsonPracticeScoreBill>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("请求失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonPracticeScoreBill response, int id) {
                        // Code 200 with a non-empty list is the only path to setList. A 200 with
                        // null or empty data and a 202 both give the same no-records message, so
                        // the view shows an empty state. Any other code, or a failed request in
                        // onError, gives a try-again message.
                        if (response.getCode() == 200){
                            if (response.getData() != null && response.getData().size() > 0){
                                mPresenter.setList(response.getData());
                            }else {
                                mPresenter.setError("暂无任何记录！");
                            }
                        }else if (response.getCode() == 202){
                            mPresenter.setError("暂无任何记录！");
                        }else{
                            mPresenter.setError("请求出错，请稍后再试！");
                        }
                    }
                });
    }
}
