/*
 * Shows one video news item, loaded by the id passed in the intent, and drives favouriting,
 * follow-up comments, a view count and a reading reward through VideoNewsPresenter. onCreate wires
 * the buttons, shows the loading mask and asks for the detail and the count. The detail callback
 * fills the page, sets the favourite state and, for a signed-in user, requests the reward. Results
 * of the user's actions come back through the view callbacks below, which update toasts, the
 * favourite label or the comment box.
 */
package com.ixnevex.cloud.webtv.yunshang.news.video;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 视频新闻详情：详情、收藏/取消收藏、跟帖、浏览计数、阅读得金币（登录后）。视频播放不在本模块，封面处显示视频封面。
 */
@Route("news_video")
public class VideoNewsActivity extends BaseActivity implements VideoNewsContract.VideoNewsView {
    private LoadingLayout loadMask;
    private TextView collect;
    private EditText commentEdit;
    private VideoNewsPresenter mPresenter;
    /**
     * Null until setDetail runs; the comment button reads the title, catalog id and type from it.
     */
    private NewsBean mNews;
    private String newsId;
    /**
     * Chooses between collect and cancelCollect on tap. It changes only through setCollected, so
     * the label stays in step.
     */
    private boolean isCollected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_news);
        newsId = getIntent().getStringExtra("id");
        loadMask = findViewById(R.id.load_mask);
        collect = findViewById(R.id.collect);
        commentEdit = findViewById(R.id.comment_edit);
        mPresenter = new VideoNewsPresenter(this);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips only when the server answers with success, not on the tap
                // itself.
                if (isCollected) {
                    mPresenter.cancelCollect(newsId);
                } else {
                    mPresenter.collect(newsId);
                }
            }
        });
        findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty and sends nothing.
                String content = commentEdit.getText().toString().trim();
                if (content.isEmpty()) {
                    showToast("请输入跟帖内容！", 4);
                    return;
                }
                mPresenter.sendComment(mNews.getTitle(), mNews.getCatalogID(), mNews.getType(), newsId,
                        (String) AppContext.getApp().getConValue("userName"), content);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getDetail(newsId);
            }
        });
        // The mask shows loading until setDetail or setError arrives. The reload button retries
        // only the detail, not the count.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getDetail(newsId);
        mPresenter.count(newsId);
    }

    private void setCollected(boolean collected) {
        isCollected = collected;
        collect.setText(collected ? "已收藏" : "收藏");
    }

    @Override
    public void setError(int code, String msg) {
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void setDetail(NewsBean bean) {
        mNews = bean;
        loadMask.setStatus(LoadingLayout.Success);
        ((TextView) findViewById(R.id.title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.source)).setText(bean.getSource() + "  " + bean.getHitCount() + "次播放");
        Glide.with(this).load(bean.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                .into((ImageView) findViewById(R.id.cover));
        // Only an isCollect of 1 counts as favourited; any other value shows the plain label.
        setCollected(bean.getIsCollect() == 1);
        // The reward request is made on each detail load, and only when a user name is stored.
        String userName = (String) AppContext.getApp().getConValue("userName");
        if (StringUtils.isNotEmpty(userName)) {
            mPresenter.getCoin(userName);
        }
    }

    @Override
    public void collectError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void cancelCollect() {
    }

    @Override
    public void collectSuccess(String msg) {
        showToast(msg, 4);
        setCollected(true);
    }

    @Override
    public void cancelCollectError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void cancelCollectSuccess() {
        showToast("已取消收藏", 4);
        setCollected(false);
    }

    @Override
    public void sendError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void sendSuccess(String msg) {
        showToast(msg, 4);
        // The box is cleared only after the server accepts the comment, so a failed send keeps the
        // text for a retry.
        commentEdit.setText("");
    }

    @Override
    public void getCoinFailure(String msg) {
    }

    @Override
    public void getCoinSuccess(CoinBean coinBean) {
        showToast("阅读资讯，金币+" + coinBean.getCoin(), 4);
    }
}
