/*
 * Shows one recommended news item and its comments, fetching everything through a presenter that
 * reports back into the view methods here. Loading starts with the detail and a hit count. Only a
 * successful detail triggers the first comment page and, when a user name is stored, the
 * reading-coin request. Comments are paged by a local counter and appended to a list that the
 * adapter shares, and sending a comment reloads them from page one. A detail error replaces the
 * page with the mask's error state, while comment errors only show the empty tip.
 */
package com.ixnevex.cloud.webtv.yunshang.news.catchnews;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCatchComment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCatchSmall;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐新闻详情：详情、评论（分页）、发评论、点击计数、阅读得金币（登录后）。
 */
@Route("news_catch")
public class CatchNewsActivity extends BaseActivity implements CatchNewsContract.CatchNewsView {
    /**
     * Page size for comment requests, passed as text like the page number.
     */
    private static final String NUMBER = "10";

    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private TextView commentTip;
    private EditText commentEdit;
    private CatchNewsPresenter mPresenter;
    private CommonAdapter<JsonCatchComment.DataBean> mAdapter;
    /**
     * The adapter was built on this list, so the list is cleared and refilled in place. Assigning
     * a new list would leave the adapter drawing the old one.
     */
    private List<JsonCatchComment.DataBean> mComments = new ArrayList<>();
    private String newsId;
    /**
     * Last comment page shown; a load-more asks for page + 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catch_news);
        newsId = getIntent().getStringExtra("id");
        loadMask = findViewById(R.id.load_mask);
        refresh = findViewById(R.id.refresh);
        commentTip = findViewById(R.id.comment_tip);
        commentEdit = findViewById(R.id.comment_edit);
        RecyclerView commentList = findViewById(R.id.comment_list);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.setAdapter(mAdapter = new CommonAdapter<JsonCatchComment.DataBean>(this, R.layout.item_comment, mComments) {
            @Override
            protected void convert(ViewHolder holder, JsonCatchComment.DataBean bean, int position) {
                holder.setText(R.id.nickName, bean.getNickName());
                holder.setText(R.id.content, bean.getContent());
                holder.setText(R.id.publish_date, bean.getAddTime());
            }
        });
        mPresenter = new CatchNewsPresenter(this);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentEdit.getText().toString().trim();
                if (content.isEmpty()) {
                    showToast("请输入评论内容！", 4);
                    return;
                }
                // User name, nickname and avatar come from the app's stored config and are cast to
                // String, so each stored value must be a String or null.
                AppContext app = AppContext.getApp();
                mPresenter.sendComment(newsId, content, (String) app.getConValue("userName"),
                        (String) app.getConValue("nickName"), (String) app.getConValue("headicon"));
            }
        });
        // Pull-to-refresh is off; the layout is used only to load further comment pages.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page at 1 this requests "2". page moves on only when setComment
                // receives a further page.
                mPresenter.getComment((page + 1) + "", NUMBER, newsId);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A retry re-requests only the detail; comments and coins follow again from
                // setDetail.
                mPresenter.getDetail(newsId);
            }
        });
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getDetail(newsId);
        // The hit count is sent once each time the screen opens, whether or not the detail loads.
        mPresenter.count(newsId);
    }

    @Override
    public void setError(int code, String msg) {
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void setDetail(JsonCatchSmall.DataBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        ((TextView) findViewById(R.id.title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.source)).setText(bean.getSource() + "  " + bean.getPublishDate());
        ((TextView) findViewById(R.id.content)).setText(bean.getContent());
        // Comments are first requested here, after the detail has arrived, always starting at page
        // 1.
        mPresenter.getComment("1", NUMBER, newsId);
        String userName = (String) AppContext.getApp().getConValue("userName");
        // Coins are requested only when the stored user name is non-empty.
        if (StringUtils.isNotEmpty(userName)) {
            mPresenter.getCoin(userName);
        }
    }

    @Override
    public void setCommentError(String msg) {
        // A comment error is shown the same way as having no comments: the list is cleared and the
        // message appears in the tip.
        setCommentEmpty(msg);
    }

    @Override
    public void setCommentMessage(String msg) {
        refresh.finishLoadMore();
        showToast(msg, 2);
    }

    @Override
    public void setComment(List<JsonCatchComment.DataBean> list, boolean isMore) {
        refresh.finishLoadMore();
        // A first page replaces the list and resets page to 1. A further page is appended and
        // raises page by one, for example to 2 after the first load-more.
        if (!isMore) {
            mComments.clear();
        }
        page = isMore ? page + 1 : 1;
        mComments.addAll(list);
        commentTip.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCommentEmpty(String msg) {
        refresh.finishLoadMore();
        mComments.clear();
        mAdapter.notifyDataSetChanged();
        commentTip.setText(msg);
        commentTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLog(String msg) {
        // Only stops the load-more footer; the message is not shown.
        refresh.finishLoadMore();
    }

    @Override
    public void sendError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void sendSuccess(String msg) {
        showToast(msg, 4);
        commentEdit.setText("");
        // Reloads the comments from page 1 after the input box is cleared.
        mPresenter.getComment("1", NUMBER, newsId);
    }

    @Override
    public void getCoinFailure(String msg) {
    }

    @Override
    public void getCoinSuccess(CoinBean coinBean) {
        showToast("阅读资讯，金币+" + coinBean.getCoin(), 4);
    }
}
