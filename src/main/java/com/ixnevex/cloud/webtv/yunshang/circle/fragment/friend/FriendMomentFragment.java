package com.ixnevex.cloud.webtv.yunshang.circle.fragment.friend;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.circle.fragment.CircleMomentFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友动态：首页圈子标签页的第二页。上方推荐好友（关注/取关），下方好友动态分页，列表里评论。
 */
public class FriendMomentFragment extends BaseFragment implements FriendMomentContract.FriendView {
    LoadingLayout loadMask;
    SmartRefreshLayout refresh;
    RecyclerView recFriends;
    View commentBar;
    EditText commentEdit;

    private FriendMomentPresenter mPresenter;
    private CommonAdapter<CircleHomeBean> mAdapter;
    private List<CircleHomeBean> mDataList = new ArrayList<>();
    private CircleHomeBean commenting;

    public static FriendMomentFragment newInstance() {
        return new FriendMomentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_moment, container, false);
        loadMask = view.findViewById(R.id.load_mask);
        refresh = view.findViewById(R.id.refresh);
        recFriends = view.findViewById(R.id.rec_friends);
        commentBar = view.findViewById(R.id.comment_bar);
        commentEdit = view.findViewById(R.id.comment_edit);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = CircleMomentFragment.momentAdapter(this, mDataList, commentBar);
        recyclerView.setAdapter(mAdapter);
        recFriends.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        commentBar.setVisibility(View.GONE);
        mPresenter = new FriendMomentPresenter(this);
        view.findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenting = (CircleHomeBean) commentBar.getTag();
                mPresenter.sendComment(commenting.getTopicId() + "", commentEdit.getText().toString(), "");
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getRecFriends();
                mPresenter.getContent("0");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getContent(mDataList.get(mDataList.size() - 1).getTopicId() + "");
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getContent("0");
            }
        });
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getRecFriends();
        mPresenter.getContent("0");
        return view;
    }

    @Override
    public void setRecError() {
        recFriends.setVisibility(View.GONE);
    }

    @Override
    public void setRecFriends(List<CircleHomeBean.User> list) {
        recFriends.setVisibility(View.VISIBLE);
        recFriends.setAdapter(new CommonAdapter<CircleHomeBean.User>(getContext(), R.layout.item_circle_friend, list) {
            @Override
            protected void convert(ViewHolder holder, final CircleHomeBean.User user, final int position) {
                holder.setText(R.id.nickName, user.getNickName());
                final ImageView status = holder.getView(R.id.status);
                status.setImageResource(R.drawable.circle_follow_off);
                status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selected = 已关注
                        if (status.isSelected()) {
                            mPresenter.undoFollow(user.getUsername(), status, position);
                        } else {
                            mPresenter.doFollow(user.getUsername(), status, position);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setError(int code, String msg) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (code == 0) {
            loadMask.setStatus(LoadingLayout.No_Network);
            loadMask.setNoNetworkText(msg);
        } else if (code == 2) {
            loadMask.setStatus(LoadingLayout.Empty);
            loadMask.setEmptyText(msg);
        } else if (code == 4) {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(msg);
        } else if (code == 3) {
            showToast("没有更多了", 4);
        } else {
            showToast(msg, 2);
        }
    }

    @Override
    public void setContent(List<CircleHomeBean> list, boolean isMore) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setStatus(LoadingLayout.Success);
        if (!isMore) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void followError(String msg, ImageView view) {
        showToast(msg, 2);
    }

    @Override
    public void followSuccess(ImageView view, int pos) {
        showToast("关注成功！", 4);
        view.setSelected(true);
        view.setImageResource(R.drawable.circle_follow_on);
    }

    @Override
    public void unFollowError(String msg, ImageView view) {
        showToast(msg, 2);
    }

    @Override
    public void unFollowSuccess(ImageView view, int pos) {
        showToast("取关成功！", 4);
        view.setSelected(false);
        view.setImageResource(R.drawable.circle_follow_off);
    }

    @Override
    public void commentError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void commentSuccess(int postId, String msg, int kind) {
        showToast(msg, 4);
        commenting.setPostCount(commenting.getPostCount() + 1);
        mAdapter.notifyDataSetChanged();
        commentEdit.setText("");
        commentBar.setVisibility(View.GONE);
    }
}
