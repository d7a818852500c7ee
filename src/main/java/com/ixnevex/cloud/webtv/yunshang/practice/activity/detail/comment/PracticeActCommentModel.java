/*
 * Performs the comment-list and add-comment HTTP calls and reports each outcome to the presenter
 * as a message or a list. Whether a list result counts as load-more comes from the page string:
 * anything other than "1" is treated as load-more. The activity relies on the exact wording of the
 * empty-result message to pick its empty view.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.comment;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeComment;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeActCommentModel implements PracticeActCommentContract.PracticeActCommentModel {
    private PracticeActCommentPresenter mPresenter;

    PracticeActCommentModel(PracticeActCommentPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getCommentList(String id, String page) {
        OkHttpUtils.get().url("https://api.example/comment/list")
                .addParams("actId", id)
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonPracticeComment>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure on page "1" leads to the full error mask; on a later
                        // page it only ends the load-more with a toast.
                        mPresenter.setCommentError("网络异常，获取列表失败！", !page.equals("1"));
                    }

                    @Override
                    public void onResponse(JsonPracticeComment response, int id) {
                        // Code 200 with data is the only success. Code 200 with an empty list and
                        // code 202 both send the empty-result message, and any other code sends a
                        // generic failure.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setCommentList(response.getData(), !page.equals("1"));
                            } else {
                                mPresenter.setCommentError("暂无更多评论！", !page.equals("1"));
                            }
                        }else if(response.getCode() == 202){
                            mPresenter.setCommentError("暂无更多评论！", !page.equals("1"));
                        } else {
                            mPresenter.setCommentError("获取列表失败，请稍后再试！", !page.equals("1"));
                        }
                    }
                });
    }

    @Override
    public void addComment(String id, String phone, String content) {
        OkHttpUtils.post().url("https://api.example/comment/add")
                .addParams("actId", id)
                .addParams("phone", phone)
                .addParams("content", content)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled request reports nothing, so no toast appears for a call that
                        // was cancelled.
                        if (!call.isCanceled())
                            mPresenter.commentError("评论失败，请稍后重试!");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only code 200 counts as posted, and only then does the activity insert
                        // its local copy of the comment.
                        if (response.getCode() == 200) {
                            mPresenter.commentSuccess("评论成功！");
                        } else {
                            mPresenter.commentError("评论失败，请稍后重试!");
                        }
                    }
                });
    }
}
