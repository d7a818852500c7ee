/*
 * Loads pages of practice activities from three list endpoints: by institution and phone, by a
 * fixed site, or by organisation. Each method sends an asynchronous GET through OkHttpUtils and
 * parses the reply as JsonPracticeAct. It then passes either a non-empty list to the presenter's
 * setList or a message to its setError. The boolean sent with each result is true for any page
 * other than "1", so the presenter can tell a first load from a load-more. The same result
 * handling is written out separately in all three methods.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeAct;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeActModel implements PracticeActContract.PracticeActModel {

    /**
     * Set once in the constructor and used by every callback. The model never creates its own
     * presenter, so results only reach the object that built it.
     */
    private PracticeActPresenter mPresenter;

    PracticeActModel(PracticeActPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getStreetList(String instId, String page, String phone) {
        OkHttpUtils.get().url("https://api.example/act/list")
                .addParams("instId", instId)
                .addParams("page", page)
                .addParams("phone", phone)
                .build()
                .execute(new GenericsCallback<JsonPracticeAct>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network or parse failure ends here. For page "2" the flag is true, so the view
                // can handle it as a failed load-more rather than a failed first load.
                mPresenter.setError("请求失败，请重新获取！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonPracticeAct result, int id) {
                // Code 200 with a null or empty data list is reported like code 202, with the same
                // "no content" message. Any other code gets the generic request-error message.
                if (result.getCode() == 200) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        mPresenter.setList(result.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError("暂无任何内容！", !page.equals("1"));
                    }
                } else if (result.getCode() == 202) {
                    mPresenter.setError("暂无任何内容！", !page.equals("1"));
                } else {
                    mPresenter.setError("请求出错，请重新获取！", !page.equals("1"));
                }
            }
        });

    }

    @Override
    public void getList(String page) {
        OkHttpUtils.get().url("https://api.example/act/listBySite")
                .addParams("siteId", "64")
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeAct>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.setError("请求失败，请重新获取！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonPracticeAct result, int id) {
                if (result.getCode() == 200) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        mPresenter.setList(result.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError("暂无任何内容！", !page.equals("1"));
                    }
                } else if (result.getCode() == 202) {
                    mPresenter.setError("暂无任何内容！", !page.equals("1"));
                } else {
                    mPresenter.setError("请求出错，请重新获取！", !page.equals("1"));
                }

            }
        });
    }

    @Override
    public void getOrgList(String orgId, String page) {
        // This method handles results the same way as getStreetList and differs only in endpoint
        // and parameters. A change to result handling has to be repeated in all three methods.
        OkHttpUtils.get().url("https://api.example/act/listByOrg")
                .addParams("orgId", orgId)
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeAct>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.setError("请求失败，请重新获取！", !page.equals("1"));
            }

            @Override
            public void onResponse(JsonPracticeAct result, int id) {
                if (result.getCode() == 200) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        mPresenter.setList(result.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError("暂无任何内容！", !page.equals("1"));
                    }
                } else if (result.getCode() == 202) {
                    mPresenter.setError("暂无任何内容！", !page.equals("1"));
                } else {
                    mPresenter.setError("请求出错，请重新获取！", !page.equals("1"));
                }
            }
        });
    }
}
