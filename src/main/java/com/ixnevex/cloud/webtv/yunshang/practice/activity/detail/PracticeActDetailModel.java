/*
 * Runs the four requests behind the activity detail screen: loading the detail, liking, checking
 * volunteer status by phone, and signing a volunteer up for an activity. Each call runs
 * asynchronously through OkHttpUtils and reports back only through the presenter given at
 * construction. The detail and like calls use GET, and the two volunteer calls use POST with form
 * parameters. Failures are turned into ordinary result calls instead of being thrown. Detail and
 * like failures send a message, the volunteer check sends null, and sign-up sends false.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.BaseIntBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeActDetail;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeIsVolunteer;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeActDetailModel implements PracticeActDetailContract.PracticeActDetailModel {

    private PracticeActDetailPresenter mPresenter;

    PracticeActDetailModel(PracticeActDetailPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getDetail(String actId, String phone) {
        OkHttpUtils.get().url("https://api.example/act/detail")
                .addParams("actId", actId)
                .addParams("phone", phone)
                .tag("pAct")
                .build()
                .execute(new GenericsCallback<JsonPracticeActDetail>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.getDetailError("获取详情失败，请重新尝试！");
            }

            @Override
            public void onResponse(JsonPracticeActDetail result, int id) {
                // Code 200 with data calls setDetail. Code 200 without data and code 202 share the
                // "no content" message. Any other code gets the detail-error message.
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        mPresenter.setDetail(result.getData());
                    } else {
                        mPresenter.getDetailError("暂无任何内容！");
                    }
                } else if (result.getCode() == 202) {
                    mPresenter.getDetailError("暂无任何内容！");
                } else {
                    mPresenter.getDetailError("获取详情出错，请重新尝试！");
                }
            }
        });
    }

    @Override
    public void doPraise(String actId, String phone) {
        OkHttpUtils.get().url("https://api.example/act/like")
                .addParams("actId", actId)
                .addParams("phone", phone)
                .build()
                .execute(new GenericsCallback<BaseIntBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.praiseError("点赞失败，请重新尝试！");
            }

            @Override
            public void onResponse(BaseIntBean result, int id) {
                // Only code 200 is treated as success. The reply's data is passed on as the new
                // praise count without any check.
                if (result.getCode() == 200) {
                    mPresenter.praiseSuccess(result.getData());
                } else {
                    mPresenter.praiseError("点赞出错，请重新尝试！");
                }
            }
        });
    }

    @Override
    public void getIsVolunteer(String phone) {
        OkHttpUtils.post().url("https://api.example/vol/isVol")
                .addParams("phone", phone)
                .build()
                .execute(new GenericsCallback<JsonPracticeIsVolunteer>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.setIsVolunteer(null);
            }

            @Override
            public void onResponse(JsonPracticeIsVolunteer result, int id) {
                if (result.getCode() == 200) {
                    mPresenter.setIsVolunteer(result.getData());
                } else {
                    mPresenter.setIsVolunteer(null);
                }
            }
        });
    }

    @Override
    public void volunteerSign(String actId, String volId) {
        OkHttpUtils.post().url("https://api.example/vol/joinAct")
                .addParams("volId", volId)
                .addParams("actId", actId)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.signResult(false);
            }

            @Override
            public void onResponse(BaseBean result, int id) {
                if (result.getCode() == 200) {
                    mPresenter.signResult(true);
                } else {
                    mPresenter.signResult(false);
                }
            }
        });
    }
}
