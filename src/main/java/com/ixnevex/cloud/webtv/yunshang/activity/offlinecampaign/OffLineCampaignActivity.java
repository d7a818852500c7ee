/*
 * Shows one offline campaign, picked by the "id" intent extra, with its detail, a photo strip and
 * a comment list, and lets a logged-in user post a comment. init wires the buttons and sends four
 * presenter requests at once: the detail, the albums, the first comment page and a view record.
 * Each answer comes back through its own view callback, so the detail, album and comment sections
 * load and fail independently. Only the detail answer moves the LoadingLayout off its loading
 * state. A posted comment clears the input and reloads the first comment page.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.offlinecampaign;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CampaignCommentBean;
import com.ixnevex.cloud.webtv.yunshang.entity.OffLineCampaignAlbumsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.OffLineCampaignDetailBean;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * 线下活动详情页（路由 activity_offline，extra id）：详情、相册、评论列表，发表评论，记一次浏览。
 */
public class OffLineCampaignActivity extends BaseActivity implements OffLineCampaignContract.OffLineCampaignView {
    /**
     * Passed as the type argument both when fetching comments and when posting one, so the list
     * reloaded after posting is fetched with the same type the comment was posted with.
     */
    private static final String COMMENT_TYPE = "1";

    private OffLineCampaignPresenter presenter;
    private String activityId;
    private LoadingLayout loading;
    private LinearLayout albums;
    private LinearLayout comments;
    private EditText commentEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_campaign);
        // Null if the extra is absent; the value goes unchanged into every presenter request.
        activityId = getIntent().getStringExtra("id");
        presenter = new OffLineCampaignPresenter(this);
        presenter.start();
    }

    @Override
    public void init() {
        loading = findViewById(R.id.offline_loading);
        albums = findViewById(R.id.offline_albums);
        comments = findViewById(R.id.offline_comments);
        commentEdit = findViewById(R.id.offline_comment_edit);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.offline_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read and trimmed at tap time, before the login check; the final local lets the
                // anonymous login callback use it.
                final String comment = commentEdit.getText().toString().trim();
                LoginUtils.checkLogin(OffLineCampaignActivity.this, new LoginUtils.LoginCallBack() {
                    @Override
                    public void login(boolean isLogin) {
                        // A user who is not logged in is routed to login and nothing is sent. An
                        // empty comment only shows a hint. Otherwise the comment is posted under
                        // the "userName" value held in AppContext.
                        if (!isLogin) {
                            RouterManager.routerLogin(OffLineCampaignActivity.this, 0);
                        } else if (comment.isEmpty()) {
                            showToast("请输入评论内容", 4);
                        } else {
                            presenter.sendComment((String) AppContext.getApp().getConValue("userName"), comment, activityId, COMMENT_TYPE);
                        }
                    }

                    // Errors from the login check are dropped here.
                    @Override
                    public void error(String msg) {
                    }
                });
            }
        });
        // Set before the requests so the page shows loading until the detail answer switches it to
        // Success, Error or Empty.
        loading.setStatus(LoadingLayout.Loading);
        presenter.detailHttpInvoke(activityId);
        presenter.albumsHttpInvoke(activityId);
        // The page is passed as the string "1", and activityId also serves as the comment object
        // id.
        presenter.commentHttpInvoke(activityId, "1", activityId, COMMENT_TYPE);
        presenter.scanActivity(activityId);
    }

    @Override
    public void showLog(String message) {
    }

    @Override
    public void showError() {
        loading.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showEmpty() {
        loading.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showSuccess(OffLineCampaignDetailBean bean) {
        loading.setStatus(LoadingLayout.Success);
        ((TextView) findViewById(R.id.title)).setText(bean.getName());
        ((TextView) findViewById(R.id.offline_time)).setText(bean.getStartTime());
        ((TextView) findViewById(R.id.offline_address)).setText(bean.getAddress());
        ((TextView) findViewById(R.id.offline_content)).setText(bean.getContent());
        Glide.with(this).load(bean.getLogo()).into((ImageView) findViewById(R.id.offline_cover));
    }

    @Override
    public void showCommentError() {
        // A failed comment fetch empties the section instead of keeping older comments.
        comments.removeAllViews();
    }

    @Override
    public void showCommentSuccess(List<CampaignCommentBean> list) {
        // Rebuilt from scratch on each answer, so the reload after posting does not duplicate
        // rows; an empty list leaves the section blank.
        comments.removeAllViews();
        for (CampaignCommentBean bean : list) {
            TextView item = new TextView(this);
            item.setText(bean.getUserName() + "：" + bean.getComment());
            comments.addView(item);
        }
    }

    @Override
    public void showAlbumsError() {
        // Hidden on error; a later showAlbums makes it visible again.
        albums.setVisibility(View.GONE);
    }

    @Override
    public void showAlbums(List<OffLineCampaignAlbumsBean> list) {
        albums.removeAllViews();
        for (OffLineCampaignAlbumsBean bean : list) {
            ImageView image = new ImageView(this);
            // Each photo gets a square view whose sides both equal the offline_album_size
            // dimension.
            albums.addView(image, new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.offline_album_size),
                    getResources().getDimensionPixelSize(R.dimen.offline_album_size)));
            Glide.with(this).load(bean.getUrl()).into(image);
        }
        albums.setVisibility(View.VISIBLE);
    }

    @Override
    public void sendCommentError() {
        showToast("评论失败，请稍后再试", 2);
    }

    @Override
    public void sendCommentSuccess() {
        commentEdit.setText("");
        hideInput();
        showToast("评论成功", 4);
        // Refetches the first comment page so the new comment appears.
        presenter.commentHttpInvoke(activityId, "1", activityId, COMMENT_TYPE);
    }
}
