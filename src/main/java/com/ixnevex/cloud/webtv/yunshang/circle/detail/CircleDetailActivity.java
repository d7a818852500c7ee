/*
 * Shows one circle moment, taken from the id extra, with its comments loaded in pages keyed by the
 * last loaded post id. Each user action goes through the presenter and returns in a matching
 * success or error callback. Likes update mBean and the counter locally, while sending or deleting
 * a comment reloads comments from the first page. The current user name from AppContext decides
 * whether the follow button or the delete-moment button shows, and which comments get a delete
 * control. replyTo carries the reply target from a tap on a comment to the next send.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.fragment.CircleMomentFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCirclePost;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子动态详情：动态、评论（分页）、关注作者、点赞/取消、评论/回复（点评论回复其作者）、删自己的评论、删自己的动态。
 */
@Route(value = "circle_detail")
public class CircleDetailActivity extends BaseActivity implements CircleDetailContract.CircleDetailView {
    LoadingLayout loadMask;
    SmartRefreshLayout refresh;
    TextView mNickName;
    TextView mContent;
    TextView mLove;
    TextView mFollow;
    TextView mDeleteTopic;
    EditText commentEdit;

    private CircleDetailPresenter mPresenter;
    private String topicId;
    /**
     * Current user name, compared with author names to show owner-only controls.
     */
    private String self;
    /**
     * Moment set in setDetail and null until then; the like and follow handlers read it.
     */
    private CircleHomeBean mBean;
    /**
     * Paging cursor; "0" requests the first page, and setComment treats "0" as a reload that
     * replaces the list.
     */
    private String lastPostId = "0";
    /**
     * Username the next comment replies to; empty means a plain comment. It is reset after a
     * successful send.
     */
    private String replyTo = "";
    private List<JsonCirclePost.DataBean> mComments = new ArrayList<>();
    private CommonAdapter<JsonCirclePost.DataBean> mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        loadMask = findViewById(R.id.load_mask);
        refresh = findViewById(R.id.refresh);
        mNickName = findViewById(R.id.nickName);
        mContent = findViewById(R.id.content);
        mLove = findViewById(R.id.love);
        mFollow = findViewById(R.id.follow);
        mDeleteTopic = findViewById(R.id.delete_topic);
        commentEdit = findViewById(R.id.comment_edit);
        topicId = getIntent().getStringExtra("id");
        self = (String) AppContext.getApp().getConValue("userName");
        mPresenter = new CircleDetailPresenter(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<JsonCirclePost.DataBean>(this, R.layout.item_circle_comment, mComments) {
            @Override
            protected void convert(ViewHolder holder, final JsonCirclePost.DataBean post, int position) {
                // Adds the reply label only when the post's reply field is non-empty; otherwise
                // the row reads nickname, colon, text.
                String reply = post.getReply() == null || post.getReply().isEmpty() ? "" : " 回复 " + post.getReplyNickName();
                holder.setText(R.id.content, post.getNickName() + reply + "：" + post.getContent());
                // Delete is shown only on the current user's own comments.
                holder.setVisible(R.id.delete, post.getUsername().equals(self));
                holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.deleteComment(post.getPostId() + "");
                    }
                });
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a comment makes its author the reply target, and the hint names
                        // them.
                        replyTo = post.getUsername();
                        commentEdit.setHint("回复 " + post.getNickName());
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is off; only load-more pages are fetched.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The cursor is the postId of the last loaded comment, so with a list ending at
                // post 57 the request carries "57". An empty list falls back to "0", which
                // setComment then handles as a first-page reload.
                lastPostId = mComments.isEmpty() ? "0" : mComments.get(mComments.size() - 1).getPostId() + "";
                mPresenter.getComment(topicId, lastPostId);
            }
        });
        mLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses undo or do from the current like state in mBean.
                if (mBean.isLove()) {
                    mPresenter.undoLove(topicId);
                } else {
                    mPresenter.doLove(topicId);
                }
            }
        });
        mFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.doFollow(mBean.getUsername());
            }
        });
        mDeleteTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteTopic(topicId);
            }
        });
        findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only comments are not sent.
                if (commentEdit.getText().toString().trim().isEmpty()) {
                    showToast("请输入评论内容！", 4);
                    return;
                }
                mPresenter.sendMessage(topicId, commentEdit.getText().toString(), replyTo);
            }
        });
        // Detail and the first comment page are requested together. The mask leaves the loading
        // state on setDetail, or on any error whose code is not 2.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getDetail(topicId);
        mPresenter.getComment(topicId, lastPostId);
    }

    private void showLove() {
        // For example, liked with 12 likes shows "已赞 12".
        mLove.setText((mBean.isLove() ? "已赞 " : "赞 ") + mBean.getLoveCount());
    }

    /**
     * Resetting the cursor makes setComment replace the list instead of appending.
     */
    private void reloadComments() {
        lastPostId = "0";
        mPresenter.getComment(topicId, lastPostId);
    }

    @Override
    public void setError(int code, String msg) {
        // Stops the load-more spinner in every case. Code 2 shows only a toast; any other code
        // replaces the page with the error view.
        refresh.finishLoadMore();
        if (code == 2) {
            showToast(msg, 2);
        } else {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(msg);
        }
    }

    @Override
    public void setDetail(CircleHomeBean bean) {
        mBean = bean;
        loadMask.setStatus(LoadingLayout.Success);
        mNickName.setText(bean.getNickName());
        mContent.setText(bean.getContent());
        // Reuses the picture renderer from CircleMomentFragment.
        CircleMomentFragment.showPictures(findViewById(R.id.images), bean);
        showLove();
        // The author sees delete instead of follow; everyone else sees follow.
        boolean own = bean.getUsername().equals(self);
        mFollow.setVisibility(own ? View.GONE : View.VISIBLE);
        mFollow.setText(bean.isFollow() ? "已关注" : "关注");
        mDeleteTopic.setVisibility(own ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setComment(List<JsonCirclePost.DataBean> list) {
        refresh.finishLoadMore();
        // With cursor "0" the list is replaced. Otherwise an empty or null page means no more
        // comments and only shows a notice; a null page adds nothing.
        if ("0".equals(lastPostId)) {
            mComments.clear();
        } else if (list == null || list.isEmpty()) {
            showToast("没有更多了", 4);
        }
        if (list != null) {
            mComments.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void followError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void followSuccess(String msg) {
        showToast(msg, 4);
        mFollow.setText("已关注");
    }

    @Override
    public void doLoveError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void doLoveSuccess() {
        // Updated locally instead of refetching; for example, 12 becomes 13 and the label
        // re-renders.
        mBean.setLove(true);
        mBean.setLoveCount(mBean.getLoveCount() + 1);
        showLove();
    }

    @Override
    public void undoLoveError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void undoLoveSuccess() {
        mBean.setLove(false);
        mBean.setLoveCount(mBean.getLoveCount() - 1);
        showLove();
    }

    @Override
    public void commentError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void commentSuccess(String msg, int kind) {
        showToast(msg, 4);
        commentEdit.setText("");
        commentEdit.setHint("写评论...");
        // Clears the reply target, then reloads from the first page so the new comment shows.
        replyTo = "";
        reloadComments();
    }

    @Override
    public void deleteError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void deleteSuccess() {
        showToast("删除成功！", 4);
        // Reloads from the first page so the deleted comment disappears.
        reloadComments();
    }

    @Override
    public void deleteTopicError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void deleteTopicSuccess() {
        showToast("删除成功！", 4);
        // The moment is gone, so the screen closes.
        finish();
    }

    @Override
    public void checkResult(int ok, String msg) {
    }
}
