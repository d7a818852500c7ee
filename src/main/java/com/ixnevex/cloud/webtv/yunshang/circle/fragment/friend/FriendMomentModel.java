/*
 * Backs the friends tab of the circle: it loads recommended friends, pages the friends' activity
 * feed, follows and unfollows users, and posts comments, passing each result to a
 * FriendMomentPresenter. Every method follows one pattern: timestamp, a key built from it, an
 * encrypted form-style body, a tagged POST, and a DeCodeGenericsCallback decoding with the same
 * key. Requests are tagged with the shared context from ContextUtilts, and the feed's error
 * handler stays silent for cancelled calls. The ImageView and position given to follow and
 * unfollow are not sent; they are handed back to the presenter with the outcome.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment.friend;

import android.util.Log;
import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleComment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleHome;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonRecFriends;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class FriendMomentModel implements FriendMomentContract.FriendModel {

    /**
     * Receives every success and error from the callbacks; set once in the constructor and called
     * without null checks.
     */
    private FriendMomentPresenter mPresenter;

    public FriendMomentModel(FriendMomentPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Loads recommended friends. Every failure (network error, non-200 code, or a null or empty
     * list) collapses into the same argument-free setRecError call.
     */
    @Override
    public void getRecFriends() {
        // Each method rebuilds timestamp, key and URL, so requests made in different milliseconds
        // never share a key.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // per-request DESede key, also handed to the callback to decode the response
        String apiKey = "<KEY_PREFIX>" + timestamp + "<KEY_SUFFIX>";
        String uri = "https://circle-api.example/api?timestamp=" + timestamp;
        String userName = (String) AppContext.getApp().getConValue("userName");
        String body = "siteId=64&method=newFriends&username=" + userName;
        String callBody = DESedeUtil.encryptMode(apiKey, body);
        // The tag groups this request under the shared context, letting OkHttpUtils cancel all
        // requests with that tag at once.
        OkHttpUtils
                .postByte()
                .url(uri)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(callBody)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonRecFriends>(new JsonGenericsSerializator(), apiKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setRecError();
                    }

                    @Override
                    public void onResponse(JsonRecFriends response, int id) {
                        if (response.getCode() == 200) {
                            // Only a non-empty list reaches setRecFriends.
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setRecFriends(response.getData());
                            } else {
                                mPresenter.setRecError();
                            }
                        } else {
                            mPresenter.setRecError();
                        }
                    }
                });
    }

    /**
     * Pages the friends' activity feed. lastId "0" means first load, and outcomes map to error
     * codes 0 to 5 in the same way as the home feed model.
     */
    @Override
    public void getContent(final String lastId) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String apiKey = "<KEY_PREFIX>" + timestamp + "<KEY_SUFFIX>";
        String uri = "https://circle-api.example/api?timestamp=" + timestamp;
        String userName = (String) AppContext.getApp().getConValue("userName");
        // Same body layout as the other feed request apart from the method value, with lastId sent
        // under the key lastTopicId.
        String body = "siteId=64&method=friendTends&username=" + userName + "&lastTopicId=" + lastId;
        String callBody = DESedeUtil.encryptMode(apiKey, body);
        OkHttpUtils
                .postByte()
                .url(uri)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(callBody)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleHome>(new JsonGenericsSerializator(), apiKey) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call, such as one cancelled through its tag, reports
                        // nothing. Only real failures give code 0 (first load) or 1 (later page).
                        if (!call.isCanceled()) {
                            if ("0".equals(lastId)) {
                                mPresenter.setError(0, "网络异常，加载失败！");
                            } else {
                                mPresenter.setError(1, "网络异常，获取失败！");
                            }
                        }
                    }

                    @Override
                    public void onResponse(JsonCircleHome response, int id) {
                        // A non-200 code gives 4 or 5 with LoginUtils text. A 200 with null or
                        // empty data gives 2 (no friend activity yet) on the first load, or 3 ("no
                        // more") when paging.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                // false for the first page, true for later pages, so the presenter
                                // can tell a fresh load from an appended one.
                                if ("0".equals(lastId)) {
                                    mPresenter.setContent(response.getData(), false);
                                } else {
                                    mPresenter.setContent(response.getData(), true);
                                }
                            } else {
                                if ("0".equals(lastId)) {
                                    mPresenter.setError(2, "暂无好友动态！");
                                } else {
                                    mPresenter.setError(3, "no more");
                                }
                            }
                        } else {
                            if ("0".equals(lastId)) {
                                mPresenter.setError(4, LoginUtils.getCircleMessage(response.getCode()));
                            } else {
                                mPresenter.setError(5, LoginUtils.getCircleMessage(response.getCode()));
                            }
                        }
                    }
                });
    }

    /**
     * Follows dstUserName. view and pos play no part in the request and are passed back to the
     * presenter with the result so it can act on that item.
     */
    @Override
    public void doFollow(String dstUserName, final ImageView view, final int pos) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String apiKey = "<KEY_PREFIX>" + timestamp + "<KEY_SUFFIX>";
        String uri = "https://circle-api.example/api?timestamp=" + timestamp;
        String userName = (String) AppContext.getApp().getConValue("userName");
        // This body and undoFollow's differ only in the method value.
        String body = "siteId=64&method=follow&username=" + userName + "&dstUsername=" + dstUserName;
        String callBody = DESedeUtil.encryptMode(apiKey, body);
        OkHttpUtils
                .postByte()
                .url(uri)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(callBody)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), apiKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Concatenating with "" turns a null exception message into the text
                        // "null", so a string is always logged before the error is reported.
                        Log.e("error_http", "" + e.getMessage());
                        mPresenter.followError("网络异常，关注失败！", view);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only 200 counts as followed; any other code is turned into text by
                        // LoginUtils.getCircleMessage and reported together with the view.
                        if (response.getCode() == 200) {
                            mPresenter.followSuccess(view, pos);
                        } else {
                            mPresenter.followError(LoginUtils.getCircleMessage(response.getCode()), view);
                        }
                    }
                });

    }

    /**
     * Mirror of doFollow, using method unfollow and the unFollow presenter callbacks, with no
     * error logging.
     */
    @Override
    public void undoFollow(String dstUserName, final ImageView view, final int pos) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String apiKey = "<KEY_PREFIX>" + timestamp + "<KEY_SUFFIX>";
        String uri = "https://circle-api.example/api?timestamp=" + timestamp;
        String userName = (String) AppContext.getApp().getConValue("userName");
        String body = "siteId=64&method=unfollow&username=" + userName + "&dstUsername=" + dstUserName;
        String callBody = DESedeUtil.encryptMode(apiKey, body);
        OkHttpUtils
                .postByte()
                .url(uri)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(callBody)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), apiKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.unFollowError("网络异常，关注失败！", view);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Success passes both view and pos back to the presenter; failure passes
                        // only the view.
                        if (response.getCode() == 200) {
                            mPresenter.unFollowSuccess(view, pos);
                        } else {
                            mPresenter.unFollowError(LoginUtils.getCircleMessage(response.getCode()), view);
                        }
                    }
                });
    }

    /**
     * Same request and outcome handling as the home feed model's sendComment, but this request
     * carries a tag, so it can be cancelled with the others.
     */
    @Override
    public void sendComment(final String topicId, final String content, final String dstUserName) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String apiKey = "<KEY_PREFIX>" + timestamp + "<KEY_SUFFIX>";
        String uri = "https://circle-api.example/api?timestamp=" + timestamp;
        String userName = (String) AppContext.getApp().getConValue("userName");
        // Only content is URL-encoded. dstUserName goes in as the reply value; when it is empty,
        // the request is a plain comment on topicId.
        String body = "siteId=64&method=createPost&username=" + userName + "&reply=" + dstUserName + "&topicId=" + topicId + "&content=" + StringUtils.urlEncode(content);
        String callBody = DESedeUtil.encryptMode(apiKey, body);
        OkHttpUtils
                .postByte()
                .url(uri)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(callBody)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleComment>(new JsonGenericsSerializator(), apiKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.commentError("网络异常，评论失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleComment response, int id) {
                        if (response.getCode() == 200) {
                            // Reply flag 1 when dstUserName is non-empty, otherwise 0; the post id
                            // is taken from the response data.
                            if (StringUtils.isNotEmpty(dstUserName)) {
                                mPresenter.commentSuccess(response.getData().getPostId(), "评论成功！", 1);
                            } else {
                                mPresenter.commentSuccess(response.getData().getPostId(), "评论成功！", 0);
                            }
                        } else if (response.getCode() == 155) {
                            // Code 155 has a fixed message saying an admin has restricted the user
                            // from commenting; other non-200 codes use
                            // LoginUtils.getCircleMessage.
                            mPresenter.commentError("您已经被管理员限制言论！");
                        } else {
                            mPresenter.commentError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }
}
