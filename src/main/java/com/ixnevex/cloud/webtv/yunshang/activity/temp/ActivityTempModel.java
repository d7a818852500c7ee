/*
 * Model that loads campaign activity lists from a fixed API host: all activities for site 64, the
 * user's collection list, and the user's list from the userList path. Each method first checks
 * connectivity and, when offline, reports error code 1 at once without sending anything. Replies
 * are parsed into JsonActivityTemp by GenericsCallback with JsonGenericsSerializator. The
 * presenter given to the constructor then receives onSuccess with the data, or onError with code 1
 * for network trouble and 2 when the reply's code is not 200.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonActivityTemp;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 单纯与网络请求框架相关的进行封装
 */

public class ActivityTempModel implements ActivityTempContract.ActivityTempModel {
    /**
     * Sole receiver of results; onError's first argument separates network problems (1) from
     * replies whose code is not 200 (2).
     */
    private ActivityTempContract.ActivityTempPresenter presenter;

    public ActivityTempModel(ActivityTempContract.ActivityTempPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getData(int categoryId) {
        // The check runs before building the request, so offline use never reaches OkHttpUtils and
        // the presenter hears back synchronously.
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            // The request is tagged with the context held by ContextUtilts so it can be cancelled
            // together with others under the same tag.
            OkHttpUtils
                    .get()
                    .url("https://actapi.campaign.example/act/listBySite")
                    .addParams("siteId", String.valueOf(64))
                    .addParams("actId", String.valueOf(categoryId))
                    .tag(ContextUtilts.getInstance().getmContext())
                    .build()
                    .execute(new GenericsCallback<JsonActivityTemp>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A call cancelled through its tag reports nothing, so cancelling does
                            // not show up as a network error.
                            if (!call.isCanceled()) {
                                presenter.onError(1, "网络繁忙，请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(JsonActivityTemp response, int id) {
                            // This is the code field inside the JSON body, not the HTTP status; a
                            // body whose code is 500 arrives here and is reported as error 2.
                            if (response.getCode() == 200) {
                                //返回200表示成功
                                presenter.onSuccess(response.getData());
                            } else {
                                // The message for code 2 comes from the error_str resource, read
                                // through the context held by ContextUtilts, so that context must
                                // still be set.
                                presenter.onError(2, ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                            }
                        }
                    });
        } else {
            //无网络的情况
            presenter.onError(1, "无网络连接，请检查您的网络...");
        }
    }

    @Override
    public void getCollectionData(int categoryId) {
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            // The stored user name is sent as the phone parameter, so this list depends on the
            // signed-in user, while actId still carries categoryId.
            String username = (String) AppContext.getApp().getConValue("userName");
            OkHttpUtils
                    .get()
                    .url("https://actapi.campaign.example/act/collectionList")
                    .addParams("phone", username)
                    .addParams("actId", String.valueOf(categoryId))
                    .tag(ContextUtilts.getInstance().getmContext())
                    .build()
                    .execute(new GenericsCallback<JsonActivityTemp>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (!call.isCanceled()) {
                                presenter.onError(1, "网络繁忙，请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(JsonActivityTemp response, int id) {
                            if (response.getCode() == 200) {
                                //返回200表示成功
                                presenter.onSuccess(response.getData());
                            } else {
                                presenter.onError(2, ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                            }
                        }
                    });
        } else {
            //无网络的情况
            presenter.onError(1, "无网络连接，请检查您的网络...");
        }
    }

    @Override
    public void getApplyData(int categoryId) {
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            // Same flow as getCollectionData, with the same phone and actId parameters, but
            // against the userList path.
            String username = (String) AppContext.getApp().getConValue("userName");
            OkHttpUtils
                    .get()
                    .url("https://actapi.campaign.example/act/userList")
                    .addParams("phone", username)
                    .addParams("actId", String.valueOf(categoryId))
                    .tag(ContextUtilts.getInstance().getmContext())
                    .build()
                    .execute(new GenericsCallback<JsonActivityTemp>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (!call.isCanceled()) {
                                presenter.onError(1, "网络繁忙，请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(JsonActivityTemp response, int id) {
                            if (response.getCode() == 200) {
                                //返回200表示成功
                                presenter.onSuccess(response.getData());
                            } else {
                                presenter.onError(2, ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                            }
                        }
                    });
        } else {
            //无网络的情况
            presenter.onError(1, "无网络连接，请检查您的网络...");
        }
    }
}
