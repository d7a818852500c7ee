/*
 * Runs the sign-up screen's four network requests through OkHttpUtils and reports each outcome to
 * the presenter passed in at construction. It loads the activity's view data, fetches an upload
 * token, checks whether the user has already signed up, and posts an encrypted sign-up form. Every
 * request is tagged with the application context, and a failed call that was cancelled reports
 * nothing. A response code of 200 counts as success, and any other code is passed back as an
 * error.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.signup;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonActivityView;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonQiniuToken;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

public class SignUpActModel implements SignUpActContract.SignUpActModel {

    /**
     * The only consumer of results: every callback reports to it, on success and on failure.
     */
    private final SignUpActContract.SignUpActPresenter presenter;

    SignUpActModel(SignUpActContract.SignUpActPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Fetches the activity's view data for actId and reports onSuccess or onError. Error code 1
     * means the request failed, and 2 means the server answered with a non-200 code; both carry
     * the same local message.
     */
    @Override
    public void getActView(int actId) {
        //获取数据
        OkHttpUtils
                .get()
                .url("https://activity-api.example/act/playerView")
                .addParams("actId", String.valueOf(actId))
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonActivityView>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled requests are skipped, so cancelling by tag produces no error
                        // callback.
                        if (!call.isCanceled()) {
                            presenter.onError(1,ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                        }
                    }

                    @Override
                    public void onResponse(JsonActivityView response, int id) {
                        if (response.getCode() == 200) {
                            presenter.onSuccess(response.getData());
                        } else {
                            presenter.onError(2,ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                        }
                    }
                });
    }

    /**
     * Requests an upload token with a fixed siteId. A transport failure and a non-200 answer both
     * end in getTokenError, so the presenter cannot tell them apart.
     */
    @Override
    public void getQiuniuToken() {
        OkHttpUtils.get().url("https://activity-api.example/media/token")
                .addParams("siteId", "64")
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonQiniuToken>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            presenter.getTokenError();
                        }
                    }

                    @Override
                    public void onResponse(JsonQiniuToken token, int id) {
                        if (token.getCode() == 200) {
                            presenter.getTokenSuccess(token.getData());
                        } else {
                            presenter.getTokenError();
                        }
                    }
                });

    }

    @Override
    public void uploadData(HashMap<String, String> map) {
        // The timestamp is 17 digits, from year to millisecond. The same string is built into the
        // encryption key and sent as the timestamp query parameter.
        String date = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        //密匙
        String key = "<KEY_PREFIX>" + date + "<KEY_SUFFIX>";
        String url = "https://activity-api.example/player/joinActEncrypt";
        url = url + "?timestamp=" + date;

        // Builds a form string from the map as name=urlEncoded(value)& pairs; for example,
        // {actId=5, phone=123} becomes "actId=5&phone=123". The pair order follows HashMap
        // iteration, and String.valueOf turns a null value into "null".
        StringBuilder builder = new StringBuilder();
        for (String str : map.keySet()) {
            builder.append(str).append("=").append(StringUtils.urlEncode(String.valueOf(map.get(str)))).append("&");
        }
        // Removes the trailing '&'. The map must not be empty: with no entries the builder is
        // empty and deleteCharAt(-1) throws.
        builder.deleteCharAt(builder.length() - 1);

        // The whole form string is encrypted with the per-request key, and the result is sent as
        // the request body.
        String desEncode = DESedeUtil.encryptMode(key, builder.toString());

        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(desEncode)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    // A failed request reports code -1 with a local message. A non-200 answer
                    // instead passes the server's own code and message through to uplodError.
                    presenter.uplodError(-1, ContextUtilts.getInstance().getmContext().getString(R.string.error_sign));
                }
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (response.getCode() == 200) {
                    presenter.signSuccess();
                } else {
                    presenter.uplodError(response.getCode(), response.getMessage());
                }
            }
        });
    }

    @Override
    public void checkSign(String actId) {
        // The user name comes from app configuration through a String cast and is sent together
        // with actId.
        String userName = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.post()
                .url("https://activity-api.example/player/isSign")
                .addParams("userName", userName)
                .addParams("actId", actId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            presenter.checkError(ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // A 200 answer means checkSuccess; any other answer forwards the server's
                        // message to checkError.
                        if (response.getCode() == 200) {
                            presenter.checkSuccess();
                        } else {
                            presenter.checkError(response.getMessage());
                        }
                    }
                });
    }
}
