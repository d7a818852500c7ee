/*
 * Sends the add-circle screen's server requests and reports each outcome to the presenter passed
 * in at construction. Each request builds a plain-text body, encrypts it with DESedeUtil under a
 * key that is also handed to the response callback, and posts it with OkHttpUtils. The callback
 * then turns the parsed reply into one presenter call. Four requests go to the same social
 * endpoint with a millisecond timestamp in the query, and they differ only in the method named in
 * the body. The coin request takes its URL and key from DESedeUtil.encodeMapUrl and sends JSON
 * instead. Results arrive later through callbacks, so callers get no return value.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleAdd;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleCheckType;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleTopic;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCoin;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUpToken;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCircleModel implements AddCircleContract.AddCircleModel {

    /**
     * Receives every result; the model never talks to the view directly.
     */
    private final AddCircleContract.AddCirclePresenter presenter;

    AddCircleModel(AddCircleContract.AddCirclePresenter presenter) {
        this.presenter = presenter;

    }

    /**
     * URL-encodes one form key or value as UTF-8, so "a b&c" becomes "a+b%26c". String.valueOf
     * turns null into the text "null". UTF-8 is a standard charset, so the fallback to the raw
     * text is not expected to run.
     */
    private static String encodeFormValue(Object value) {
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    @Override
    public void getTagList() {
        // This 17-digit local time, down to milliseconds, feeds both the key and the timestamp
        // query parameter, so both must be built from this one value as here.
        String currentTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // 加密key
        String codeKey = "KEY_PREFIX" + currentTime + "KEY_SUFFIX";
        String url = "https://social-api.example/api" + "?timestamp=" + currentTime;
        String content = "siteId=64&method=tagList";
        // The same codeKey is given to DeCodeGenericsCallback below, so each reply is handled with
        // the key of its own request.
        String eContent = DESedeUtil.encryptMode(codeKey, content);

        // Tagging the request with the app context lets it be cancelled by tag.
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(eContent)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleTopic>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call is not reported, so the view gets no error for a
                        // request that was dropped.
                        if (!call.isCanceled()) {
                            presenter.getTagError();
                        }
                    }

                    @Override
                    public void onResponse(JsonCircleTopic response, int id) {
                        // Only code 200 counts as success; any other code is reported the same way
                        // as a network failure.
                        if (response.getCode() == 200) {
                            presenter.getTagSuccess(response.getData());
                        } else {
                            presenter.getTagError();
                        }
                    }
                });
    }


    @Override
    public void postData(HashMap<String, String> data) {
        String currentTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // 加密key
        String codeKey = "KEY_PREFIX" + currentTime + "KEY_SUFFIX";
        String url = "https://social-api.example/api" + "?timestamp=" + currentTime;

        // Joins the map into key=value pairs separated by '&'. For example, {siteId=64, type=1}
        // gives siteId=64&type=1. HashMap order is unspecified, so the pairs may appear in any
        // order. An empty map gives an empty body.
        Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator();
        StringBuilder sbuffer = new StringBuilder();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (sbuffer.length() > 0) {
                sbuffer.append("&");
            }
            sbuffer.append(encodeFormValue(entry.getKey()));
            sbuffer.append("=");
            sbuffer.append(encodeFormValue(entry.getValue()));
        }

        String content = sbuffer.toString();
        String eContent = DESedeUtil.encryptMode(codeKey, content);

        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(eContent)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleAdd>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            presenter.postError("网络异常，提交失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonCircleAdd response, int id) {
                        // Code 200 passes on the new topic id, 155 has its own fixed message, and
                        // LoginUtils.getCircleMessage turns any other code into text.
                        if (response.getCode() == 200) {
                            presenter.postSuccess(response.getData().getTopicId());
                        } else if (response.getCode() == 155) {
                            presenter.postError("提交失败，您已被管理员限制言论！");
                        } else {
                            presenter.postError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    @Override
    public void getUpToken(final boolean camera) {
        String currentTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // 加密key
        String codeKey = "KEY_PREFIX" + currentTime + "KEY_SUFFIX";
        String url = "https://social-api.example/api" + "?timestamp=" + currentTime;
        String content = "siteId=64&method=getUpToken";
        String eContent = DESedeUtil.encryptMode(codeKey, content);

        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(eContent)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            presenter.getTokenError();
                        }
                    }

                    @Override
                    public void onResponse(JsonUpToken response, int id) {
                        if (response.getCode() == 200) {
                            presenter.getTokenSuccess(response.getData(), camera);
                        } else {
                            presenter.getTokenError();
                        }
                    }
                });
    }

    @Override
    public void getCheckType(final boolean isUp) {
        String currentTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // 加密key
        String codeKey = "KEY_PREFIX" + currentTime + "KEY_SUFFIX";
        String url = "https://social-api.example/api" + "?timestamp=" + currentTime;
        // Asks for site info, of which only the mode field is used.
        String content = "siteId=64&method=siteInfo";
        String eContent = DESedeUtil.encryptMode(codeKey, content);

        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(eContent)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleCheckType>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the requests above, this one has no cancellation check. Every
                        // failure, whether network or server code, falls back to mode 0, so the
                        // view always gets a mode.
                        presenter.setCheckType(0, isUp);
                    }

                    @Override
                    public void onResponse(JsonCircleCheckType response, int id) {
                        if (response.getCode() == 200) {
                            presenter.setCheckType(response.getData().getMode(), isUp);
                        } else {
                            presenter.setCheckType(0, isUp);
                        }
                    }
                });
    }


    @Override
    public void getCoin(String userName) {
        //获取请求地址
        Map<String, String> map = DESedeUtil.encodeMapUrl("https://coin-api.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 64);
            jsonObject.put("version", MyConfig.version);
            // Only username varies per call; name, type, siteId and version are fixed.
            jsonObject.put("name", "gainCoin");//传值固定
            jsonObject.put("username", userName);
            jsonObject.put("type", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String eContent = DESedeUtil.encryptMode(map.get("codeKey"), jsonObject.toString());

        OkHttpUtils
                .postByte()
                .url(map.get("url"))
                .content(eContent)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCoin>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every network failure, cancelled or not, reports the same message.
                        presenter.getCoinFailure("网络异常！");
                    }

                    @Override
                    public void onResponse(JsonCoin response, int id) {
                        if (response.getCode() == 200) {
                            presenter.getCoinSuccess(response.getData());
                        } else {
                            // LoginUtils.getScoreMessage turns any non-200 code into text.
                            presenter.getCoinFailure(LoginUtils.getScoreMessage(response.getCode()));
                        }
                    }
                });
    }

}
