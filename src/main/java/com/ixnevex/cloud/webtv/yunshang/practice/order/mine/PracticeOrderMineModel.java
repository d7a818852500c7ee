/*
 * Fetches one page of practice orders from the remote order service and reports the result to the
 * presenter as either a list or an error message. getList queries by volId and getPublic by phone.
 * Both send the page as a query parameter and handle the response the same way. The isLoadMore
 * flag given to the presenter is true for every page except "1", so the view can tell a first load
 * from a later page. Results always arrive asynchronously through OkHttpUtils callbacks, never as
 * return values.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order.mine;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeOrderBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeOrderMineModel implements PracticeOrderMineContract.PracticeOrderMineModel {
    /**
     * Receives every result; it is set once in the constructor, so each model reports to exactly
     * one presenter.
     */
    private PracticeOrderMinePresenter mPresenter;

    PracticeOrderMineModel(PracticeOrderMinePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getList(String volId, final String page) {
        OkHttpUtils.get()
                .url("https://civilizedapi.example/order/list")
                .addParams("volId", volId)
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network and parsing failures land here. A failure on page 2 is sent with
                        // isLoadMore true, so the view can tell it apart from a failed first load.
                        mPresenter.setError("获取失败，请稍后再试！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonPracticeOrderBean response, int id) {
                        // Code 200 with null or empty data gets the same empty-list message as
                        // code 202, so the presenter never receives an empty list through setList.
                        if (response.getCode() == 200) {
                            if (response.getData() == null || response.getData().size() <= 0) {
                                mPresenter.setError("暂无任何点单内容！", !page.equals("1"));
                            } else {
                                mPresenter.setList(response.getData(), !page.equals("1"));
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何点单内容！", !page.equals("1"));
                        } else {
                            // Any other code, for example 500, becomes a generic error message;
                            // the server's code is not passed on.
                            mPresenter.setError("获取出错，请稍后再试！", !page.equals("1"));
                        }
                    }
                });
    }

    @Override
    public void getPublic(String phone, final String page) {
        OkHttpUtils.get()
                .url("https://civilizedapi.example/order/listByMass")
                .addParams("phone", phone)
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取失败，请稍后再试！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(final JsonPracticeOrderBean response, int id) {
                        if (response.getCode() == 200) {
                            if (response.getData() == null || response.getData().size() <= 0) {
                                mPresenter.setError("暂无任何点单内容！", !page.equals("1"));
                            } else {
                                mPresenter.setList(response.getData(), !page.equals("1"));
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何点单内容！", !page.equals("1"));
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！", !page.equals("1"));
                        }
                    }
                });
    }

}
