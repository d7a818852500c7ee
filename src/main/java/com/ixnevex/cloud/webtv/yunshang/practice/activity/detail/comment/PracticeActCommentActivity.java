/*
 * Shows the paged comment list for one practice activity and lets a logged-in user post a new
 * comment. The activity id comes from the "id" intent extra, and every list request goes through
 * the presenter to the model, which calls back setCommentList or setCommentError. The page counter
 * advances only on a successful load. A posted comment is held in indexBean and inserted at the
 * top of the list only after the server confirms it, and closing the screen posts a refresh event
 * on the bus.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.comment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeCommentBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(value = "practice_comment")
public class PracticeActCommentActivity extends BaseActivity implements PracticeActCommentContract.PracticeActCommentView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.comment_content)
    EditText commentContent;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    private PracticeActCommentPresenter mPresenter;
    /**
     * Next page to request, starting at 1; it is reset to 1 on pull-to-refresh or reload and
     * incremented in setCommentList, so after the first load it is 2 and a load-more asks for page
     * 2.
     */
    private int page = 1;
    private CommonAdapter commonAdapter;
    /**
     * Backing list shared with the adapter, so it is changed in place and each change is followed
     * by notifyDataSetChanged.
     */
    private List<PracticeCommentBean> mDataList = new ArrayList<>();
    private String actId;
    /**
     * Comment built from the user's own stored profile just before posting, shown at the top of
     * the list only when commentSuccess fires.
     */
    private PracticeCommentBean indexBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_comment);
        // Coloring the status bar and using light icons need API 23; older versions keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Views must be bound before initView and setListenter touch them.
        ButterKnife.bind(this);
        mPresenter = new PracticeActCommentPresenter(this);
        actId = getIntent().getStringExtra("id");

        initView();
        setListenter();

        // Initial load of page 1 while the loading mask shows; the result lands in setCommentList
        // or setCommentError.
        mPresenter.getCommentList(actId, "" + page);
    }

    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        setSupportActionBar(toolbar);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in commonAdapter so later list changes can notify it.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<PracticeCommentBean>(this, R.layout.item_comment, mDataList) {
            @Override
            protected void convert(ViewHolder holder, PracticeCommentBean bean, int position) {
                holder.setText(R.id.nickName, bean.getNickName());
                holder.setText(R.id.content, bean.getContent());
                holder.setText(R.id.publish_date, DateUtils.mTranslateDate(bean.getCreateDate()));

                ImageView imageView = holder.getView(R.id.head_icon);
                // Loads with the application context rather than the activity; the default avatar
                // shows while loading and on failure, and the image is cropped to a circle.
                Glide.with((PracticeActCommentActivity.this).getApplicationContext())
                        .load(bean.getLogo())
                        .apply(new RequestOptions()
                                .error(R.drawable.comment_head_default)
                                .placeholder(R.drawable.comment_head_default)
                                .circleCrop())
                        .into(imageView);
            }
        });
    }

    private void setListenter() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getCommentList(actId, "" + page);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the current page without changing it; if that request fails page
                // stays the same, so the next load-more asks for the same page again.
                mPresenter.getCommentList(actId, "" + page);
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shown on the reload button while the request runs; setCommentList and
                // setCommentError restore the retry label.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                mPresenter.getCommentList(actId, "" + page);
            }
        });

        commentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the submit button disabled while the input is empty; the click handler
                // checks the text again when it reads it.
                if (StringUtils.isNotEmpty(s.toString())) {
                    commitBtn.setEnabled(true);
                } else {
                    commitBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void commentError(String message) {
        showToast(message, 4);
    }

    @Override
    public void commentSuccess(String message) {
        // Clears any error or empty mask, since a comment can be posted while the list shows one.
        loadMask.setStatus(LoadingLayout.Success);
        showToast(message, 4);
        commentContent.setText("");
        // indexBean is null only if no comment was prepared; the local copy goes in at index 0
        // instead of reloading the list from the server.
        if (indexBean != null) {
            mDataList.add(0, indexBean);
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCommentList(List<PracticeCommentBean> datas, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // A first load or refresh replaces the list and a load-more appends. Example: page 1
        // returns 10 items, so the list holds 10 and page becomes 2; page 2 then returns 5, so the
        // list holds 15 and page becomes 3.
        if (!isLoadMore) {
            refresh.finishRefresh();
            mDataList.clear();
        } else {
            refresh.finishLoadMore();
        }
        mDataList.addAll(datas);
        page++;
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCommentError(String errorText, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more keeps the current list and shows only a toast; a failed first load
        // replaces the screen with the error mask.
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(errorText, 4);
        } else {
            loadMask.setStatus(LoadingLayout.Error);
            refresh.finishRefresh();
            // Network state is checked first, so an offline failure shows the network image
            // whatever text the model passed.
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (errorText.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText("暂无任何评论！");
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(errorText);
            }
        }
    }


    @OnClick({R.id.commit_btn})
    public void onViewClicked() {

        // Posting needs a logged-in user; otherwise the login screen opens and nothing is sent.
        LoginUtils.checkLogin(this, new LoginUtils.LoginCallBack() {
            @Override
            public void login(boolean isLogin) {
                if (isLogin) {
                    String content = commentContent.getText().toString();
                    if(StringUtils.isEmpty(content)){
                        showToast("内容不能为空！", 4);
                        return;
                    }
                    // The stored user name is what goes to the server as phone; nickname and
                    // avatar are used only for the local copy of the comment.
                    String userName = (String) AppContext.getApp().getConValue("userName");
                    String nickName = (String) AppContext.getApp().getConValue("nickName");
                    String headIcon = (String) AppContext.getApp().getConValue("headicon");
                    indexBean = new PracticeCommentBean(content, userName, DateUtils.getCurrentTime(), nickName, headIcon);
                    mPresenter.addComment(actId, userName, content);
                    // Hides the keyboard right after sending, before the server replies.
                    hideInput();
                } else {
                    RouterManager.routerLogin(PracticeActCommentActivity.this, 0);
                }
            }

            @Override
            public void error(String errorText) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a practice-activity refresh event so any subscriber on the bus can reload after
        // comments may have been added.
        BusFactory.getBus().post(new Event.PracticeActRefresh());
    }
}
