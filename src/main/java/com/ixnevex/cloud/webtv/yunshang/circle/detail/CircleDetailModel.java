/*
 * Sends each action of the circle detail screen as an asynchronous, encrypted POST to a single API
 * endpoint and routes the answer back to the presenter. The actions are loading a topic and its
 * posts, following a user, liking and unliking, posting and deleting, and checking whether
 * messaging is allowed. Every method repeats one recipe: a fresh millisecond timestamp goes into
 * the URL and into a per-request key, a form-style string naming the server method is encrypted
 * with that key, and the callback decodes the reply with the same key. Calls are independent and
 * need no particular order; each returns at once, and its result arrives later through a presenter
 * method.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.detail;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleDetail;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCirclePost;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShieldResult;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class CircleDetailModel implements CircleDetailContract.CircleDetailModel {
    /**
     * Target of every callback; it is set once in the constructor and used without a null check.
     */
    private CircleDetailPresenter mPresenter;

    public CircleDetailModel(CircleDetailPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Loads one topic's information and hands its data to setDetail.
     */
    @Override
    public void getDetail(String topicId) {
        // The format gives 17 digits, so the key below is 2 + 17 + 5 = 24 characters, and every
        // request gets a different key unless two fall in the same millisecond.
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // DESede key for the request body, derived from the timestamp sent in the url
        final String key = "Z5" + time + "I2863";
        String url = "https://societyapi.example/api?timestamp=" + time;
        // Read on every call, so a change of the stored user name applies to the next request; a
        // null value is concatenated as the text "null", and a non-String value fails the cast.
        String self_username = (String) AppContext.getApp().getConValue("userName");
        // The parameters are plain text joined with '&' before encryption; the topic id is
        // inserted as given.
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=64" + "&method=topicInfo" + "&username=" + self_username + "&topicId=" + topicId))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleDetail>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Among this class's callbacks, only this one ignores a cancelled call, so
                        // cancelling by tag does not show a load error for the topic.
                        if (call.isCanceled())
                            return;
                        // Code 0 marks a transport or decoding failure, while 1 below marks a
                        // non-200 answer from the server; the presenter receives both through
                        // setError.
                        mPresenter.setError(0, "网络异常，解析失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleDetail response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.setDetail(response.getData());
                        } else {
                            mPresenter.setError(1, LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * Fetches the posts of a topic, passing lastPostId through unchanged, and hands the list to
     * setComment.
     */
    @Override
    public void getComment(String topicId, String lastPostId) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        final String key = "Z5" + time + "I2863";
        String url = "https://societyapi.example/api?timestamp=" + time;
        String self_username = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=64" + "&method=getPostInfo" +
                        "&username=" + self_username + "&topicId=" + topicId + "&lastPostId=" + lastPostId))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCirclePost>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // There is no cancellation check here, so a cancelled request is also
                        // reported as error 2.
                        mPresenter.setError(2, "网络异常，加载失败！");
                    }

                    @Override
                    public void onResponse(JsonCirclePost response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.setComment(response.getData());
                        } else {
                            // Uses the same code 2 as a network failure, so setError cannot tell
                            // the two apart by number; only the message differs.
                            mPresenter.setError(2, LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * Follows the given user on behalf of the stored user; the outcome goes to followSuccess or
     * followError.
     */
    @Override
    public void doFollow(String username) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        final String key = "Z5" + time + "I2863";
        String url = "https://societyapi.example/api?timestamp=" + time;
        String self_username = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=64" + "&method=follow" + "&username=" + self_username + "&dstUsername=" + username))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every failure before a decoded reply, cancellation included, ends here.
                        mPresenter.followError("网络异常，关注失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.followSuccess("关注成功！");
                        } else {
                            mPresenter.followError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * Likes a topic; success carries no message, so any text shown is up to the presenter.
     */
    @Override
    public void doLove(String topicId) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        final String key = "Z5" + time + "I2863";
        String url = "https://societyapi.example/api?timestamp=" + time;
        String self_username = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=64" + "&method=loveTopic" + "&username=" + self_username + "&topicId=" + topicId))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.doLoveError("网络异常，点赞失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.doLoveSuccess();
                        } else {
                            mPresenter.doLoveError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * Removes the like with the server method named cancleLove, mirroring doLove with its own pair
     * of presenter callbacks.
     */
    @Override
    public void undoLove(String topicId) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        final String key = "Z5" + time + "I2863";
        String url = "https://societyapi.example/api?timestamp=" + time;
        String self_username = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=64" + "&method=cancleLove" + "&username=" + self_username + "&topicId=" + topicId))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.undoLoveError("网络异常，取消失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.undoLoveSuccess();
                        } else {
                            mPresenter.undoLoveError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * Creates a post under a topic, optionally as a reply to dstUsername; dstUsername is final
     * because the callback reads it to choose the success flag.
     */
    @Override
    public void sendMessage(String topicId, final String content, final String dstUsername) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        final String key = "Z5" + time + "I2863";
        String url = "https://societyapi.example/api?timestamp=" + time;
        String self_username = (String) AppContext.getApp().getConValue("userName");
        // The content is URL-encoded because it is free text, while dstUsername is sent as given,
        // so an empty or null reply target still appears as a reply parameter.
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=64" + "&method=createPost"
                        + "&username=" + self_username + "&topicId=" + topicId + "&content=" + StringUtils.urlEncode(content) + "&reply=" + dstUsername))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.commentError("网络异常，评论失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            // 1 = reply to a user, 0 = plain comment
                            if (StringUtils.isNotEmpty(dstUsername)) {
                                mPresenter.commentSuccess("评论成功！", 1);
                            } else {
                                mPresenter.commentSuccess("评论成功！", 0);
                            }
                        } else if (response.getCode() == 155) {
                            mPresenter.commentError("您已经被管理员限制言论！");
                        } else {
                            mPresenter.commentError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * Deletes one post by its id; the presenter is expected to refresh its list on deleteSuccess.
     */
    @Override
    public void deleteComment(String postId) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        final String key = "Z5" + time + "I2863";
        String url = "https://societyapi.example/api?timestamp=" + time;
        String self_username = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=64" + "&method=deletePost" + "&username=" + self_username + "&postId=" + postId))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.deleteError("网络异常，删除失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.deleteSuccess();
                        } else {
                            // Every non-200 code gives the same fixed message here instead of
                            // going through LoginUtils.getCircleMessage.
                            mPresenter.deleteError("评论或已删除，请刷新后重试！");
                        }
                    }
                });
    }

    /**
     * Deletes a whole topic by id, with the same shape as deleteComment but its own callbacks.
     */
    @Override
    public void deleteTopic(String topicId) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        final String key = "Z5" + time + "I2863";
        String url = "https://societyapi.example/api?timestamp=" + time;
        String self_username = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=64" + "&method=deleteTopic" + "&username=" + self_username + "&topicId=" + topicId))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.deleteTopicError("网络异常，删除失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.deleteTopicSuccess();
                        } else {
                            // As in deleteComment, every non-200 code maps to one fixed message.
                            mPresenter.deleteTopicError("该主题或已删除，删除失败！");
                        }
                    }
                });
    }

    /**
     * Asks whether the stored user may send messages to username; the presenter receives 1 with
     * "success" when allowed and 0 with a reason otherwise.
     */
    @Override
    public void checkShield(String username) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        final String key = "Z5" + time + "I2863";
        String url = "https://societyapi.example/api?timestamp=" + time;
        String self_username = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=64" + "&method=mailPermit" + "&username=" + self_username + "&dstUsername=" + username))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonShieldResult>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.checkResult(0, "网络异常，稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonShieldResult response, int id) {
                        if (response.getCode() == 200) {
                            // Being blocked by the other user is checked before being muted, so
                            // when both flags are set only the block message is shown.
                            if (response.getData().isDefriend()) {
                                mPresenter.checkResult(0, "对不起，对方拒绝和你聊天！");
                            } else if (response.getData().isGag()) {
                                mPresenter.checkResult(0, "对不起，管理员禁言了你！");
                            } else {
                                // The literal "success" accompanies flag 1; the flag, not the
                                // text, tells the presenter that messaging may proceed.
                                mPresenter.checkResult(1, "success");
                            }
                        } else {
                            // A non-200 answer is reported with flag 0 and the mapped message, the
                            // same way as a network error.
                            mPresenter.checkResult(0, LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }
}
