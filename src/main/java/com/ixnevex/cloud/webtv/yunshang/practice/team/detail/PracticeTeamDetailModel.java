/*
 * Sends the team detail, join and exit requests through OkHttpUtils and turns each reply into
 * exactly one presenter callback. The detail request is a GET and the join and exit requests are
 * POSTs, all carrying orgId and volId as parameters. A generic JSON callback parses each reply
 * into a typed object whose code decides the outcome. Each call returns at once and its result
 * arrives later, so the presenter given to the constructor must still be valid at that time.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.detail;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeTeamDetail;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeTeamDetailModel implements PracticeTeamDetailContract.PracticeTeamDetailModel {

    /**
     * Receives every result; set once by the constructor and never replaced.
     */
    private PracticeTeamDetailPresenter mPresenter;

    PracticeTeamDetailModel(PracticeTeamDetailPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * 获取服务队详情
     */
    @Override
    public void getDetail(String orgId, String volId) {
        OkHttpUtils.get()
                .url("https://api.example/org/details")
                .addParams("orgId", orgId)
                .addParams("volId", volId)
                .build()
                .execute(new GenericsCallback<JsonPracticeTeamDetail>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取详情失败，请重新尝试！");
                    }

                    @Override
                    public void onResponse(JsonPracticeTeamDetail response, int id) {
                        // Code 200 passes the bean on; code 202 sends a message containing "暂无",
                        // which the activity checks to show its empty-content picture; other codes
                        // share one generic failure message with transport errors.
                        if (response.getCode() == 200) {
                            mPresenter.setDetail(response.getData());
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！");
                        } else {
                            mPresenter.setError("获取详情失败，请重新尝试！");
                        }
                    }
                });
    }

    /**
     * 申请加入服务队
     */
    @Override
    public void joinTeam(String orgId, String volId) {
        OkHttpUtils.post()
                .url("https://api.example/vol/joinOrg")
                .addParams("orgId", orgId)
                .addParams("volId", volId)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.joinError("申请出错，请重新尝试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only code 200 counts as a successful join; the activity shows the
                        // success text as a toast and then reloads the detail.
                        if (response.getCode() == 200) {
                            mPresenter.joinSuccess("申请成功，等待审核！");
                        } else {
                            mPresenter.joinError("申请失败，请重新尝试！");
                        }
                    }
                });
    }

    /**
     * 退出服务队
     */
    @Override
    public void exitTeam(String orgId, String volId) {
        OkHttpUtils.post()
                .url("https://api.example/vol/exitOrg")
                .addParams("orgId", orgId)
                .addParams("volId", volId)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    // Transport failures and non-200 codes use different messages but the same
                    // exitError callback.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.exitError("退出出错，请重新尝试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.exitSuccess("您已成功退出该服务队！");
                        } else {
                            mPresenter.exitError("退出失败，请重新尝试！");
                        }
                    }
                });
    }
}
