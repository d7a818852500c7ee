/*
 * Files a report against a circle item and its author by posting an encrypted parameter string to
 * the circle API. It then passes the outcome to the presenter. The key is built from a millisecond
 * timestamp that is also sent in the URL, and the same key goes to the callback so the reply is
 * decoded with it.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.complain;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class CircleComplainModel implements CircleComplainContract.ComplainModel {
    /**
     * Receives every outcome, so it must be non-null; the callbacks call it without a check.
     */
    private CircleComplainPresenter mPresenter;

    public CircleComplainModel(CircleComplainPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void doComplain(String id, String username, String type, String content) {
        // Seventeen digits (year through milliseconds), which makes the key 2 + 17 + 5 = 24
        // characters long.
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // DESede key for the request body, derived from the timestamp sent in the url
        final String key = "Z5" + time + "I2863";
        String url = "https://societyapi.example/api?timestamp=" + time;
        String self_username = (String) AppContext.getApp().getConValue("userName");
        // Only the free-text content is URL-encoded, because an '&' or '=' in it would split the
        // parameter string. The tag groups the request under the current context so it can be
        // cancelled by tag.
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(
                        DESedeUtil.encryptMode(key, "siteId=64" + "&method=report" + "&username=" + self_username + "&objectId=" + id +
                                "&type=" + type + "&content=" + StringUtils.urlEncode(content) + "&dstUsername=" + username))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A call cancelled by its tag returns here without reporting a network
                        // failure.
                        if (call.isCanceled())
                            return;
                        mPresenter.complainError("网络异常，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only code 200 counts as success; any other code is turned into a message
                        // by LoginUtils.getCircleMessage.
                        if (response.getCode() == 200) {
                            mPresenter.complainSuccess("举报成功！");
                        } else {
                            mPresenter.complainError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }
}
