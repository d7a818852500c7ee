/*
 * Fetches one page of service teams over HTTP and reports the outcome to the presenter, deriving
 * isLoadMore from the page string so that only "1" counts as a refresh. Code 200 with a non-empty
 * list goes to setList. Code 200 with a null or empty list, or code 202, goes to setError with the
 * no-teams message. Any other code, or a transport error, goes to setError with the generic
 * failure message.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.list;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeTeam;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeTeamListModel implements PracticeTeamListContract.PracticeTeamListModel {

    private PracticeTeamListPresenter mPresenter;

    PracticeTeamListModel(PracticeTeamListPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getList(final String page) {
        // siteId is fixed; only page changes between requests.
        OkHttpUtils.get()
                .url("https://api.example/org/listBySite")
                .addParams("siteId", "64")
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeTeam>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any page other than "1" makes this a load-more failure, which the view
                        // shows as a toast instead of the error mask.
                        mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonPracticeTeam response, int id) {
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList(response.getData(), !page.equals("1"));
                            } else {
                                mPresenter.setError("暂无任何服务队！", !page.equals("1"));
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何服务队！", !page.equals("1"));
                        } else {
                            mPresenter.setError("获取列表失败，请重新尝试！", !page.equals("1"));
                        }
                    }
                });
    }
}
