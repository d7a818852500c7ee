/*
 * Fetches the circle home feed page by page and posts comments, reporting every outcome to a
 * CircleMomentPresenter. Both methods build their request the same way. A millisecond timestamp
 * goes into the query string and into a per-request DESede key, and a form-style body is encrypted
 * with that key and posted through OkHttpUtils. A DeCodeGenericsCallback given the same key then
 * decodes the reply into a JSON entity. Calls are asynchronous, and results come back only through
 * the presenter supplied at construction.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleComment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleHome;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class CircleMomentModel implements CircleMomentContract.CircleMomentModel {

    /**
     * Single sink for every result and error from the asynchronous callbacks; assigned once in the
     * constructor and called without null checks.
     */
    private CircleMomentPresenter mPresenter;

    public CircleMomentModel(CircleMomentPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Requests one page of the home feed. lastTopicId is the paging cursor, and the value "0"
     * marks the first page, which changes how each outcome is reported.
     */
    @Override
    public void getContent(String lastId, final String lastTopicId) {
        // Seventeen digits to the millisecond: 4 for the year, 2 each for month, day, hour, minute
        // and second, and 3 for milliseconds. Two calls in the same millisecond therefore share a
        // key and URL.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // per-request DESede key, also handed to the callback to decode the response
        String apiKey = "<KEY_PREFIX>"+timestamp+"<KEY_SUFFIX>";
        // The same timestamp appears in the query string and inside the key, tying this URL to the
        // key that encrypts its body.
        String uri = "https://circle-api.example/api?timestamp="+timestamp;
        String userName = (String) AppContext.getApp().getConValue("userName");
        // The user name is read from app config on every call, so a changed login applies to the
        // next request; the whole body is encrypted as one string.
        String body = "siteId=64&method=homePage&username="+userName+"&lastTopicId="+lastTopicId;
        String callBody = DESedeUtil.encryptMode(apiKey,body);
        // Unlike sendComment, this request sets no tag.
        OkHttpUtils
                .postByte()
                .url(uri)
                .content(callBody)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleHome>(new JsonGenericsSerializator(),apiKey) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure gives code 0 for a failed first load and 1 for a failed
                        // later page.
                        if ("0".equals(lastTopicId)) {
                            mPresenter.setError(0, "网络异常，加载失败！");
                        } else {
                            mPresenter.setError(1, "网络异常，获取失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonCircleHome response, int id) {
                        // Only code 200 counts as success. Any other server code becomes error 4
                        // (first page) or 5 (later page), with text from
                        // LoginUtils.getCircleMessage.
                        if (response.getCode() == 200) {
                            // A null or empty list is reported as an error: 2 when the first page
                            // is empty, 3 ("no more") when paging has reached the end.
                            if (response.getData() != null && response.getData().size() > 0) {
                                // The boolean tells the presenter whether this page follows
                                // earlier ones: false for lastTopicId "0", true otherwise.
                                if ("0".equals(lastTopicId)) {
                                    mPresenter.setContent(response.getData(), false);
                                } else {
                                    mPresenter.setContent(response.getData(), true);
                                }
                            } else {
                                if ("0".equals(lastTopicId)) {
                                    mPresenter.setError(2, "暂无任何内容！");
                                } else {
                                    mPresenter.setError(3, "no more");
                                }
                            }
                        } else {
                            if ("0".equals(lastTopicId)) {
                                mPresenter.setError(4, LoginUtils.getCircleMessage(response.getCode()));
                            } else {
                                mPresenter.setError(5, LoginUtils.getCircleMessage(response.getCode()));
                            }
                        }
                    }
                });
    }

    /**
     * Posts a comment on topicId, or a reply when dstUserName is non-empty; only content is
     * URL-encoded before going into the body.
     */
    @Override
    public void sendComment(final String topicId, final String content, final String dstUserName) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String apiKey = "<KEY_PREFIX>"+timestamp+"<KEY_SUFFIX>";
        String uri = "https://circle-api.example/api?timestamp="+timestamp;
        String userName = (String) AppContext.getApp().getConValue("userName");
        String body = "siteId=64&method=createPost&username="+userName+"&topicId="+topicId+"&content="+StringUtils.urlEncode(content)+"&reply="+dstUserName;
        String callBody = DESedeUtil.encryptMode(apiKey,body);
        OkHttpUtils
                .postByte()
                .url(uri)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(callBody)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleComment>(new JsonGenericsSerializator(),apiKey) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.commentError("网络异常，评论失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleComment response, int id) {
                        // The last argument to commentSuccess is 1 for a reply and 0 for a plain
                        // comment, decided by dstUserName. The new post id is read from the
                        // response data, which this branch expects to be present.
                        if (response.getCode() == 200) {
                            if (StringUtils.isNotEmpty(dstUserName)) {
                                mPresenter.commentSuccess(response.getData().getPostId(), "评论成功！", 1);
                            } else {
                                mPresenter.commentSuccess(response.getData().getPostId(), "评论成功！", 0);
                            }
                        } else if (response.getCode() == 155) {
                            // Code 155 gets its own message (an admin has restricted the user from
                            // posting); every other non-200 code goes through
                            // LoginUtils.getCircleMessage.
                            mPresenter.commentError("您已经被管理员限制言论！");
                        } else {
                            mPresenter.commentError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }
}
