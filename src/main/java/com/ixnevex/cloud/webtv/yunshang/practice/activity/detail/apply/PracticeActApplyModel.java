/*
 * Makes three HTTP requests and reports each outcome to the presenter: the volunteer's activities
 * not yet submitted, the points application, and an upload token. Each reply is mapped by its code
 * field, where 200 means success, to a presenter call with data or a fixed message. The token
 * request body is encrypted with a key built from a timestamp, and the reply is decoded with that
 * same key.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.apply;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeAct;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUpToken;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class PracticeActApplyModel implements PracticeActApplyContract.PracticeActApplyModel {
    /**
     * Every result and error from the three requests goes to this presenter.
     */
    private PracticeActApplyPresenter mPresenter;

    PracticeActApplyModel(PracticeActApplyPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getActList(String volId) {
        OkHttpUtils
                .get()
                .url("https://volunteer-api.example/act/notCheckList")
                .addParams("volId", volId)
                .build()
                .execute(new GenericsCallback<JsonPracticeAct>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.actListError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonPracticeAct response, int id) {
                        // A 200 reply with null or empty data and a 202 reply both produce the
                        // same "暂无" message, which the activity shows with the empty-content
                        // image.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0){
                                mPresenter.setActList(response.getData());
                            }else {
                                mPresenter.actListError("暂无未上传资料申请积分的志愿者服务项目！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.actListError("暂无未上传资料申请积分的志愿者服务项目！");
                        } else {
                            // Any other code, like a transport failure, gives a generic retry
                            // message.
                            mPresenter.actListError("获取出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void applyScore(String volId, String title, String desc, String actId, String creator, String imgs) {
        OkHttpUtils
                .post()
                .url("https://volunteer-api.example/vol/checkScore")
                .addParams("siteId", "64")
                .addParams("volId", volId)
                .addParams("title", title)
                .addParams("desc", desc)
                .addParams("actId", actId)
                .addParams("creator", creator)
                .addParams("imgs", imgs)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.applyError("提交失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only code 200 counts as success; any other code is reported as a
                        // submission error.
                        if (response.getCode() == 200) {
                            mPresenter.applySuccess("提交成功，请耐心等待积分审核发放！");
                        } else {
                            mPresenter.applyError("提交出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void getToken(boolean needupload) {
        // The timestamp is 17 digits: four for the year, two each for month, day, hour, minute and
        // second, and three for milliseconds.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // Each request gets its own key, which wraps the timestamp in fixed text; the timestamp is
        // also sent in the query string.
        String key = "KEY_PREFIX" + timeStamp + "KEY_SUFFIX";
        String url = "https://society-api.example/api" + "?timestamp=" + timeStamp;
        // This plaintext is encrypted with the key, and the same key is handed to
        // DeCodeGenericsCallback to decode the reply.
        String content = "siteId=" + 64 + "&method=getUpToken";
        String result = DESedeUtil.encryptMode(key, content);
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(result)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls report nothing; other failures pass needupload back so
                        // the view can decide whether to show an error.
                        if (!call.isCanceled()) {
                            mPresenter.getTokenError(needupload);
                        }
                    }

                    @Override
                    public void onResponse(JsonUpToken response, int id) {
                        // On 200 the token data goes to the presenter with needupload; any other
                        // code is reported as a token error.
                        if (response.getCode() == 200) {
                            mPresenter.getTokenSuccess(response.getData(), needupload);
                        } else {
                            mPresenter.getTokenError(needupload);
                        }
                    }
                });
    }
}
