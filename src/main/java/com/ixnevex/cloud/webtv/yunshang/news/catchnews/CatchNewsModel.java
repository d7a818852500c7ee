/*
 * Fetches a news item's detail and its paged comments, posts comments, reports clicks and requests
 * reward points, each as an asynchronous OkHttpUtils request whose outcome goes back to the
 * CatchNewsPresenter given at construction. Every request except getCoin is tagged with the shared
 * context from ContextUtilts. In getDetail, getComment and sendComment the error callbacks stay
 * silent for canceled calls. Replies are branched on their code field, with 200 as success and,
 * where handled, 202 as no content. getCoin instead posts a JSON body transformed with a key
 * obtained alongside its URL, and decodes the reply with that same key.
 */
package com.ixnevex.cloud.webtv.yunshang.news.catchnews;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCatchComment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCatchSmall;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCoin;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonString;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class CatchNewsModel implements CatchNewsContract.CatchNewsModel {

    /**
     * Receives every result of the requests below; the model keeps no other state.
     */
    private CatchNewsPresenter mPresenter;

    public CatchNewsModel(CatchNewsPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * @param newsId 新闻的ID
     */
    @Override
    public void getDetail(String newsId) {
        // Error kinds passed to setError are 0 for a network failure, 2 for code 202 and 1 for any
        // other code, so a reply with code 500 ends in setError(1, ...).
        OkHttpUtils
                .get()
                .url("https://conf.newsapp.example/App_Config/news/recNewsDetail")
                .addParams("newsId", newsId)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", "64")
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonCatchSmall>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A canceled call reports nothing, so no error is shown for a request that
                        // was dropped.
                        if (!call.isCanceled()) {
                            mPresenter.setError(0, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonCatchSmall response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.setDetail(response.getData());
                        } else if (response.getCode() == 202) {
                            mPresenter.setError(2, "暂无任何内容！");
                        } else {
                            mPresenter.setError(1, "解析出错，加载失败！");
                        }
                    }
                });
    }

    /**
     * @param page   页码
     * @param number 每页数量
     * @param newsId 新闻ID
     */
    @Override
    public void getComment(final String page, String number, String newsId) {
        // page is final because the anonymous callback reads it; it is compared with the string
        // "1" to tell a first load from a later page, so first-page failures and empties go to
        // setCommentError or setCommentEmpty, while later pages only get setCommentMessage or a
        // log line.
        OkHttpUtils
                .get()
                .url("https://recnews.newsapp.example/NewsControl/comment/list")
                .addParams("siteId", "64")
                .addParams("page", page)
                .addParams("number", number)
                .addParams("newsId", newsId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonCatchComment>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            if ("1".equals(page)) {
                                mPresenter.setCommentError("网络异常，加载失败！");
                            } else {
                                mPresenter.setCommentMessage("网络异常，请稍后再试！");
                            }
                        }
                    }

                    @Override
                    public void onResponse(JsonCatchComment response, int id) {
                        if (response.getCode() == 200) {
                            // A 200 with a null or empty list is handled like 202: page "1" shows
                            // the empty message, while page "2" only logs no more.
                            if (response.getData() != null && response.getData().size() > 0) {
                                if ("1".equals(page)) {
                                    mPresenter.setComment(response.getData(), false);//刷新
                                } else {
                                    mPresenter.setComment(response.getData(), true);//加载更多
                                }
                            } else {
                                if ("1".equals(page)) {
                                    mPresenter.setCommentEmpty("暂无任何评论！");
                                } else {
                                    mPresenter.setLog("no more");
                                }
                            }
                        } else if (response.getCode() == 202) {
                            if ("1".equals(page)) {
                                mPresenter.setCommentEmpty("暂无任何评论！");
                            } else {
                                mPresenter.setLog("no more");
                            }
                        } else {
                            if ("1".equals(page)) {
                                mPresenter.setCommentError("解析出错，加载失败！");
                            } else {
                                mPresenter.setCommentMessage("解析出错，加载失败！");
                            }
                        }
                    }
                });
    }

    /**
     * @param newId      新闻ID
     * @param nickName   用户昵称
     * @param userName   用户名
     * @param userAvatar 用户头像
     * @param content    用户发表的内容
     */
    @Override
    public void sendComment(String newId, String content, String userName, String nickName, String userAvatar) {
        // Arguments are positional: content is the second parameter, followed by userName,
        // nickName and userAvatar, and each is sent as a form parameter of the same name. Only
        // code 200 counts as success; any other code, 202 included, goes to sendError.
        OkHttpUtils
                .post()
                .url("https://recnews.newsapp.example/NewsControl/comment/addCom")
                .addParams("siteId", "64")
                .addParams("newId", newId)
                .addParams("content", content)
                .addParams("userName", userName)
                .addParams("nickName", nickName)
                .addParams("userAvatar", userAvatar)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonString>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            mPresenter.sendError("网络异常，评论失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonString response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.sendSuccess("评论成功！");
                        } else {
                            mPresenter.sendError("解析出错，评论失败！");
                        }
                    }
                });
    }

    /**
     * @param newsId 新闻ID
     */
    @Override
    public void count(String newsId) {
        //统计点击数量
        OkHttpUtils
                .get()
                .url("https://recnews.newsapp.example/NewsControl/recommendNews/onClick")
                .addParams("siteId", "64")
                .addParams("newsId", newsId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new StringCallback() {
                    // The result of the click report is not used on either path, and nothing is
                    // passed to the presenter.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    /**
     * 获取积分
     *
     * @param username 用户名
     */
    @Override
    public void getCoin(String username) {
        // encodeMapUrl returns a raw Map whose "url" entry is the request target and whose
        // "codeKey" entry is used both by encryptMode on the body and by DeCodeGenericsCallback on
        // the reply, so both must come from this same map.
        Map map = DESedeUtil.encodeMapUrl("https://mps.newsapp.example/api");
        JSONObject json = new JSONObject();
        // If a put fails, the exception is only printed and the request is still sent with the
        // fields set before it.
        try {
            json.put("siteId", 64);
            json.put("version", MyConfig.version);
            json.put("name", "readNews");
            json.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This request is not tagged, and its error callback does not check for cancellation, so
        // every failure, canceled or not, reaches getCoinFailure.
        OkHttpUtils
                .postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), json.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCoin>(new JsonGenericsSerializator(), (String) map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.getCoinFailure("网络异常！");
                    }

                    @Override
                    public void onResponse(JsonCoin response, int id) {
                        // A non-200 code is turned into user text by LoginUtils.getScoreMessage.
                        if (response.getCode() == 200) {
                            mPresenter.getCoinSuccess(response.getData());
                        } else {
                            mPresenter.getCoinFailure(LoginUtils.getScoreMessage(response.getCode()));
                        }
                    }
                });
    }

}
