/*
 * Shows one user's circle profile, named by the "username" extra: the nickname, follow and block
 * buttons, and a paged list of that user's posts. getCenterInfo loads the profile and first page
 * through the presenter. getSuccess sets the isFollow and isBlock flags and replaces the list, and
 * setMoreInfo appends later pages. The follow and block buttons pick a request from the current
 * flag, and only the success callbacks flip the flag and relabel the buttons through showState. On
 * the user's own profile both buttons are hidden.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.usercenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleUCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子个人主页（extra "username"）：资料与动态、更多动态、关注/取关、屏蔽/解除屏蔽。
 */
@Route(value = "circle_user")
public class CircleUserActivity extends BaseActivity implements CircleUserContract.CircleUserView {
    LoadingLayout loadMask;
    SmartRefreshLayout refresh;
    TextView mFollow;
    TextView mBlock;

    private CircleUserPresenter mPresenter;
    /**
     * Read once from the intent; it is used by every request on this page.
     */
    private String username;
    /**
     * Mirrors the server's follow state. It is set by getSuccess, flipped only by the follow
     * success callbacks, and shown by showState.
     */
    private boolean isFollow;
    /**
     * Same for blocking: set by getSuccess and flipped only by the block success callbacks.
     */
    private boolean isBlock;
    private List<CircleHomeBean> mDataList = new ArrayList<>();
    private CommonAdapter<CircleHomeBean> mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_user);
        loadMask = findViewById(R.id.load_mask);
        refresh = findViewById(R.id.refresh);
        mFollow = findViewById(R.id.follow);
        mBlock = findViewById(R.id.block);
        username = getIntent().getStringExtra("username");
        // Compares the stored login name with the profile's user; on a match, the follow and block
        // buttons are hidden.
        boolean own = AppContext.getApp().getConValue("userName").equals(username);
        mFollow.setVisibility(own ? View.GONE : View.VISIBLE);
        mBlock.setVisibility(own ? View.GONE : View.VISIBLE);
        mPresenter = new CircleUserPresenter(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This list has no pictures or click handlers, and the per-row comment button is hidden.
        mAdapter = new CommonAdapter<CircleHomeBean>(this, R.layout.item_circle_moment, mDataList) {
            @Override
            protected void convert(ViewHolder holder, CircleHomeBean bean, int position) {
                holder.setText(R.id.nickName, bean.getNickName());
                holder.setText(R.id.content, bean.getContent());
                holder.setText(R.id.count, "赞 " + bean.getLoveCount() + " · 评论 " + bean.getPostCount());
                holder.setVisible(R.id.comment, false);
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is turned off; the first page is loaded again only from the mask's
        // reload.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The cursor is the last post's topic id, or "0" when the list is empty; the
                // topicId argument is always empty on this page.
                mPresenter.getMoreInfo("", username, mDataList.isEmpty() ? "0" : mDataList.get(mDataList.size() - 1).getTopicId() + "");
            }
        });
        mFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request depends on the current flag. Since the flag changes only on success,
                // a failed request keeps the old label and the same action.
                if (isFollow) {
                    mPresenter.undoFollow(username);
                } else {
                    mPresenter.doFollow(username);
                }
            }
        });
        mBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBlock) {
                    mPresenter.undoBlock(username);
                } else {
                    mPresenter.doBlock(username);
                }
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload shows the loading mask again and refetches the profile with the first
                // page.
                loadMask.setStatus(LoadingLayout.Loading);
                mPresenter.getCenterInfo("", username, "0");
            }
        });
        loadMask.setStatus(LoadingLayout.Loading);
        // The first fetch uses cursor "0"; getSuccess or getError then replaces the loading mask.
        mPresenter.getCenterInfo("", username, "0");
    }

    private void showState() {
        // Button labels come only from the two flags, so this runs after every flag change.
        mFollow.setText(isFollow ? "已关注" : "关注");
        mBlock.setText(isBlock ? "解除屏蔽" : "屏蔽");
    }

    @Override
    public void getError(int code, String msg) {
        // Only load-more is stopped, because pull-to-refresh is disabled.
        refresh.finishLoadMore();
        // Codes 0 and 1 replace the page with the error mask. Code 3 means no more posts and shows
        // a toast instead. Any other code shows the message as a toast and keeps the list.
        if (code == 0 || code == 1) {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(msg);
        } else {
            showToast(code == 3 ? "没有更多了" : msg, 4);
        }
    }

    @Override
    public void getSuccess(JsonCircleUCenter.DataBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        ((TextView) findViewById(R.id.nickName)).setText(bean.getNickName());
        // Both flags come from the server response and overwrite any local changes.
        isFollow = bean.isFollow();
        isBlock = bean.isBlock();
        showState();
        // The list is replaced here, so a reload starts paging from this first page.
        mDataList.clear();
        mDataList.addAll(bean.getTopics());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMoreInfo(List<CircleHomeBean> list) {
        refresh.finishLoadMore();
        // Pages are appended in arrival order; the last item's topic id becomes the next cursor.
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void followError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void followSuccess(String msg) {
        showToast(msg, 4);
        // Set only after the server confirms, so the next click sends the opposite request.
        isFollow = true;
        showState();
    }

    @Override
    public void unFollowError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void unFollowSuccess(String msg) {
        showToast(msg, 4);
        isFollow = false;
        showState();
    }

    @Override
    public void blockError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void blockSuccess(String msg) {
        showToast(msg, 4);
        // On success the label changes to the unblock action.
        isBlock = true;
        showState();
    }

    @Override
    public void unBlockError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void unBlockSuceess(String msg) {
        showToast(msg, 4);
        // On success the label goes back to the block action.
        isBlock = false;
        showState();
    }

    @Override
    public void checkResult(int ok, String msg) {
    }
}
