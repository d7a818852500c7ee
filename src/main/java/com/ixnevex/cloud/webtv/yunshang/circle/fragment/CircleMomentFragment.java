/*
 * Shows the paged all-posts feed and lets the user comment on a post from a bottom input bar. Data
 * goes from load through the presenter to the model, and results come back as setContent or
 * setError. Those fill or replace mDataList, which the adapter reads in place. A row's comment
 * button tags the input bar with its post. The send button reads that tag into commenting, and
 * commentSuccess later updates that post's comment count. load and sendComment are the override
 * points the friends page uses to route the same UI through another presenter.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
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
 * 圈子动态（全部）：首页圈子标签页的第一页，分页加载，列表里评论。
 */
public class CircleMomentFragment extends BaseFragment implements CircleMomentContract.CircleMomentView {
    /**
     * View references bound in onCreateView; subclasses reuse them.
     */
    LoadingLayout loadMask;
    SmartRefreshLayout refresh;
    View commentBar;
    EditText commentEdit;

    /**
     * Created in onCreateView before the first load; subclasses that override load and sendComment
     * send requests through their own presenter instead.
     */
    private CircleMomentPresenter mPresenter;
    private CommonAdapter<CircleHomeBean> mAdapter;
    private List<CircleHomeBean> mDataList = new ArrayList<>();
    /**
     * The post whose comment was last sent; commentSuccess increments its count, so it always
     * reflects the most recent send.
     */
    private CircleHomeBean commenting;

    /** Loads a page of posts after lastId ("0" = the newest page). The friends page overrides it. */
    protected void load(String lastId) {
        // The first argument is fixed at "0"; the cursor travels as the second.
        mPresenter.getContent("0", lastId);
    }

    protected void sendComment(String topicId, String content) {
        // Sends an empty target user name, so the comment goes to the post itself.
        mPresenter.sendComment(topicId, content, "");
    }

    public static CircleMomentFragment newInstance() {
        return new CircleMomentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_moment, container, false);
        loadMask = view.findViewById(R.id.load_mask);
        refresh = view.findViewById(R.id.refresh);
        commentBar = view.findViewById(R.id.comment_bar);
        commentEdit = view.findViewById(R.id.comment_edit);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds mDataList itself, so setContent changes the list in place and only
        // needs notifyDataSetChanged.
        mAdapter = momentAdapter(this, mDataList, commentBar);
        recyclerView.setAdapter(mAdapter);
        // The bar stays hidden until a row's comment button tags it with a post and shows it.
        commentBar.setVisibility(View.GONE);
        // The presenter is built only after the views are bound, because its results update them.
        mPresenter = new CircleMomentPresenter(this);
        view.findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is blank after trimming is rejected; otherwise the untrimmed text is
                // sent.
                if (commentEdit.getText().toString().trim().isEmpty()) {
                    showToast("请输入评论内容！", 4);
                    return;
                }
                // The tag is the post the row's comment button stored.
                commenting = (CircleHomeBean) commentBar.getTag();
                sendComment(commenting.getTopicId() + "", commentEdit.getText().toString());
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load("0");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The paging cursor is the topic id of the last loaded post; if the list ends with
                // topic 5120, this requests load("5120").
                load(mDataList.get(mDataList.size() - 1).getTopicId() + "");
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load("0");
            }
        });
        // Sets the loading mask before the first request; setContent or setError then replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        load("0");
        return view;
    }

    /**
     * 动态列表：点昵称进个人主页，点内容进详情，点"评论"在底部输入框评论该条（输入框的 tag 记下该条）
     */
    public static CommonAdapter<CircleHomeBean> momentAdapter(final BaseFragment fragment, List<CircleHomeBean> list, final View commentBar) {
        return new CommonAdapter<CircleHomeBean>(fragment.getContext(), R.layout.item_circle_moment, list) {
            @Override
            protected void convert(ViewHolder holder, final CircleHomeBean bean, int position) {
                holder.setText(R.id.nickName, bean.getNickName());
                holder.setText(R.id.content, bean.getContent());
                holder.setText(R.id.count, "赞 " + bean.getLoveCount() + " · 评论 " + bean.getPostCount());
                // Rows are recycled, so the picture box is rebuilt on every bind; showPictures
                // clears it first.
                showPictures(holder.getView(R.id.images), bean);
                holder.setOnClickListener(R.id.nickName, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.build("circle_user").with("username", bean.getUsername()).go(fragment);
                    }
                });
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.build("circle_detail").with("id", bean.getTopicId() + "").go(fragment);
                    }
                });
                holder.setOnClickListener(R.id.comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is how the send button knows which post to comment on.
                        commentBar.setTag(bean);
                        commentBar.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
    }

    /** 动态的图片（视频动态为其封面），三张一行 */
    public static void showPictures(GridLayout box, CircleHomeBean bean) {
        // Clearing first drops pictures left by a recycled row.
        box.removeAllViews();
        // A post of type 3 shows its video thumbnail; other posts show their comma-separated
        // picture URLs.
        String urls = bean.getType() == 3 ? bean.getVideoThumb() : bean.getUrls();
        // The 96 is in dp and is converted to pixels; at density 3.0 each picture is 288 by 288
        // px.
        int size = (int) (96 * box.getResources().getDisplayMetrics().density);
        for (String url : urls == null ? new String[0] : urls.split(",")) {
            // Empty pieces are skipped, so "a.jpg,,b.jpg" gives two pictures.
            if (!url.isEmpty()) {
                ImageView image = new ImageView(box.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                box.addView(image, size, size);
                Glide.with(box.getContext()).load(url).into(image);
            }
        }
        // The box is hidden when nothing was added, for example when URLs are null or only commas.
        box.setVisibility(box.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setError(int code, String msg) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Codes 0, 2 and 4 switch the whole mask (no network, empty, error). Code 3 means no more
        // pages and only shows a toast, which keeps the current list. Any other code shows the
        // server message as a toast.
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
    public void commentError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void commentSuccess(int postId, String msg, int kind) {
        showToast(msg, 4);
        commenting.setPostCount(commenting.getPostCount() + 1);
        mAdapter.notifyDataSetChanged();
        // Clearing the input and hiding the bar ends the comment; the next comment needs a row's
        // comment button to tag the bar again.
        commentEdit.setText("");
        commentBar.setVisibility(View.GONE);
    }
}
