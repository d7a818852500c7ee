/*
 * Fetches volunteer data over HTTP for the list screen and reports each result to the presenter
 * passed in at construction. getList, getOrgList and doSearch share one response rule. Code 200
 * with a non-empty data list goes to setList or setSearchList. Code 200 with no data, or code 202,
 * gives the no-volunteers message. Any other code, or a failed request, gives the retry message.
 * getIsVolunteer forwards data only on code 200 and null otherwise. Each call returns at once, and
 * results arrive later through the callbacks.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeIsVolunteer;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeVolunteer;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 文明实践志愿者列表
 */

public class PracticeVolunteerModel implements PracticeVolunteerContract.PracticeVolunteerModel{

    /**
     * Every callback reports here; the model keeps no other state.
     */
    private PracticeVolunteerPresenter mPresenter;
    PracticeVolunteerModel(PracticeVolunteerPresenter presenter){
        mPresenter = presenter;
    }

    @Override
    public void getList(final String page) {
        // page is sent as given and also decides isMore: "1" gives false, while "2" or any other
        // string gives true. page must be non-null, because every callback branch calls equals on
        // it.
        OkHttpUtils
                .get()
                .url("https://api.practice.example/vol/listBySite")
                .addParams("siteId", "64")
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request reports the retry message with the same isMore that a
                        // success for this page would carry.
                        mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }
                    @Override
                    public void onResponse(JsonPracticeVolunteer response, int id) {
                        if(response.getCode() == 200){
                            // Null and empty data both count as no volunteers, so this path never
                            // hands setList an empty list.
                            if(response.getData() != null && response .getData().size() > 0){
                                mPresenter.setList(response.getData(), !page.equals("1"));
                            }else {
                                mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                            }
                        }else if(response.getCode() == 202){
                            mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                        }else {
                            mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                        }
                    }
                });
    }

    @Override
    public void getOrgList(String orgId, final String page) {
        // Same flow as getList, but the list is selected by orgId and no siteId is sent.
        OkHttpUtils
                .get()
                .url("https://api.practice.example/vol/volByOrg")
                .addParams("orgId", orgId)
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }
                    @Override
                    public void onResponse(JsonPracticeVolunteer response, int id) {
                        if(response.getCode() == 200){
                            if(response.getData() != null && response .getData().size() > 0){
                                mPresenter.setList(response.getData(), !page.equals("1"));
                            }else {
                                mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                            }
                        }else if(response.getCode() == 202){
                            mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                        }else {
                            mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                        }
                    }
                });
    }

    @Override
    public void getIsVolunteer(String phone) {
        OkHttpUtils
                .post()
                .url("https://api.practice.example/vol/isVol")
                .addParams("phone", phone)
                .build()
                .execute(new GenericsCallback<JsonPracticeIsVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // null is sent both here and for a non-200 code, so the receiver must
                        // treat null as no usable answer.
                        mPresenter.setIsVolunteer(null);
                    }
                    @Override
                    public void onResponse(JsonPracticeIsVolunteer response, int id) {
                        if(response.getCode() == 200){
                            mPresenter.setIsVolunteer(response.getData());
                        }else {
                            mPresenter.setIsVolunteer(null);
                        }
                    }
                });
    }

    @Override
    public void doSearch(String key, final String page, String orgId) {
        // Sends siteId, key, page and orgId together. Hits go to setSearchList rather than
        // setList, while the empty and error cases use the same setError as the list calls.
        OkHttpUtils
                .get()
                .url("https://api.practice.example/vol/search")
                .addParams("siteId", "64")
                .addParams("key", key)
                .addParams("page", page)
                .addParams("orgId", orgId)
                .build()
                .execute(new GenericsCallback<JsonPracticeVolunteer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }
                    @Override
                    public void onResponse(JsonPracticeVolunteer response, int id) {
                        if(response.getCode() == 200){
                            if(response.getData() != null && response .getData().size() > 0){
                                mPresenter.setSearchList(response.getData(), !page.equals("1"));
                            }else {
                                mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                            }
                        }else if(response.getCode() == 202){
                            mPresenter.setError("暂无任何志愿者！", !page.equals("1"));
                        }else {
                            mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                        }
                    }
                });
    }
}
