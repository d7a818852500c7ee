/*
 * Loads one page of practice activities from one of two GET endpoints and reports the result to
 * the presenter that created it. One endpoint is keyed by a volunteer id and the other by a phone
 * number. Each response is parsed into JsonPracticeAct by the generic callback and ends in exactly
 * one call to either setList or setError. The flag passed with it is true for every page except
 * "1", which lets the view tell a first load from a load-more.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.act;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeAct;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class PracticeScoreMyActivityModel implements PracticeScoreMyActivityContract.PracticeScoreMyActivityModel {

    /**
     * Receives every result. It is set once in the constructor and read later from the
     * asynchronous callbacks.
     */
    private PracticeScoreMyActivityPresenter mPresenter;

    PracticeScoreMyActivityModel(PracticeScoreMyActivityPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * page is final because the anonymous callback reads it to build the load-more flag. It is
     * compared as a string, so "01" would count as a load-more.
     */
    public void getList(String id, final String page) {

        OkHttpUtils
                .get()
                .url("https://civilizedapi.example/act/listByVol")
                .addParams("volId", id)
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeAct>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network and parse failures land here. For example, page "1" gives
                        // isLoadMore false and page "2" gives true.
                        mPresenter.setError("请求失败，请重新获取！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonPracticeAct response, int id) {
                        // Code 200 with data goes to the list. Code 200 with null or empty data
                        // and code 202 both send the same empty-content message. Any other code
                        // sends the generic error message.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList(response.getData(), !page.equals("1"));
                            } else {
                                mPresenter.setError("暂无任何内容！", !page.equals("1"));
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！", !page.equals("1"));
                        } else {
                            mPresenter.setError("请求出错，请重新获取！", !page.equals("1"));
                        }

                    }

                });
    }

    /**
     * Follows the same flow and result routing as getList, but sends the mobile number as the
     * "phone" parameter to the mass-list endpoint.
     */
    public void getPublicList(String mobile, final String page) {

        OkHttpUtils
                .get()
                .url("https://civilizedapi.example/act/listByMass")
                .addParams("phone", mobile)
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeAct>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("请求失败，请重新获取！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonPracticeAct response, int id) {
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList(response.getData(), !page.equals("1"));
                            } else {
                                mPresenter.setError("暂无任何内容！", !page.equals("1"));
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！", !page.equals("1"));
                        } else {
                            mPresenter.setError("请求出错，请重新获取！", !page.equals("1"));
                        }

                    }

                });
    }
}
