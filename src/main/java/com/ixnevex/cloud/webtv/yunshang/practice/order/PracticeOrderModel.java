/*
 * Sends the practice-order network requests and reports each outcome back to the presenter it was
 * built with. There are three independent requests: fetching the order type list, posting a new
 * order and obtaining an upload token. Each runs asynchronously through OkHttpUtils and answers
 * only through presenter callbacks, never by return value. The isUpload flag given to getToken is
 * passed through unchanged, so the presenter can tell which caller asked for the token.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeOrderList;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUpToken;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class PracticeOrderModel implements PracticeOrderContract.PracticeOrderModel {

    /**
     * Receives every result, since all callbacks below call into it; the constructor sets it
     * before any request can be made.
     */
    private PracticeOrderPresenter mPresenter;

    PracticeOrderModel(PracticeOrderPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getTypeList() {
        OkHttpUtils.get().url("https://order-api.example/order/typeList").addParams("siteId", "64").build()
                .execute(new GenericsCallback<JsonPracticeOrderList>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setTypeError("获取类型失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonPracticeOrderList response, int id) {
                        // The outcome is chosen by the response code. Code 200 with at least one
                        // type delivers the list. Code 200 with null or empty data and code 202
                        // both report that no types exist. Any other code reports a generic error.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setTypeList(response.getData());
                            } else {
                                mPresenter.setTypeError("暂无任何类型！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setTypeError("暂无任何类型！");
                        } else {
                            mPresenter.setTypeError("获取类型出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void upload(String volId, String region, String address, String detail, String name, String creator,
                       String type, String imgs) {
        // All eight fields plus the fixed siteId are sent as form parameters; imgs travels as one
        // string, so the caller must already have joined any image references into it.
        OkHttpUtils.post().url("https://order-api.example/order/add").addParams("siteId", "64")
                .addParams("volId", volId).addParams("region", region).addParams("address", address)
                .addParams("detail", detail).addParams("name", name).addParams("creator", creator)
                .addParams("type", type).addParams("imgs", imgs).build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.uploadError("上传失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only code 200 counts as success and is answered with a message saying
                        // the upload awaits review; any other code goes to uploadError, as a
                        // transport failure does.
                        if (response.getCode() == 200) {
                            mPresenter.uploadSuccess("上传成功，等待审核！");
                        } else {
                            mPresenter.uploadError("上传出错，请稍后再试！");
                        }
                    }
                });
    }

    /**
     * 获取上传用凭证
     */
    @Override
    public void getToken(final boolean isUpload) {
        // The 17-digit millisecond timestamp is used both inside the per-request key and as the
        // URL's timestamp parameter, so each call builds a fresh key.
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        final String key = "YOUR_KEY_PREFIX" + time + "YOUR_KEY_SUFFIX";
        String url = "https://token-api.example/api?timestamp=" + time;
        // The fixed query string is encrypted with the per-request key and posted as the raw body;
        // the same key is handed to DeCodeGenericsCallback along with the JSON serializer, and the
        // request is tagged with the context held by ContextUtilts.
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=64&method=getUpToken"))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls report nothing; only failures of live calls reach getTokenError.
                if (!call.isCanceled())
                    mPresenter.getTokenError(isUpload);
            }

            @Override
            public void onResponse(JsonUpToken response, int id) {
                // Any code other than 200 is treated like a failed request, and isUpload is echoed
                // back in both outcomes.
                if (response.getCode() == 200) {
                    mPresenter.getTokenSuccess(response.getData(), isUpload);
                } else {
                    mPresenter.getTokenError(isUpload);
                }
            }
        });
    }
}
