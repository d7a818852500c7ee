/*
 * Screen listing the users the signed-in user has blocked, with a toggle per row to unblock or
 * re-block them. onCreate sets up the views and listeners, then asks the presenter for the list.
 * The presenter answers through the view callbacks below. The list callbacks fill mDataList or
 * switch the loading mask to an error state. The block callbacks show a toast, update the
 * unblocked set and change the icon passed back with the request. Row icons are recomputed from
 * the unblocked set on every bind, which keeps recycled rows consistent with what the user
 * toggled.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Registers this screen with the router under the path circle_shield, so it can be opened by that
 * name.
 */
@Route(value = "circle_shield")
public class CircleShieldActivity extends BaseActivity implements CircleShieldContract.CircleShieldView {
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Renders rows from mDataList. The RecyclerView holds emptyWrapper around it, not mAdapter
     * itself, which is why data changes are notified on emptyWrapper.
     */
    private CommonAdapter mAdapter;
    private List<CircleHomeBean.User> mDataList;
    private EmptyWrapper emptyWrapper;
    /**
     * Usernames unblocked while this screen is open. A row whose username is absent is drawn as
     * blocked. getListSuccess does not clear this set, so entries last across refreshes for the
     * life of the activity.
     */
    private Set<String> unblocked = new HashSet<>();

    private CircleShieldPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_shield);
        // The light status bar flag exists only from API 23, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取到window
            Window window = this.getWindow();
            //白色状态栏,深色状态栏图标
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding must come before initView and setListener, which use the bound views. The
        // presenter must exist before the listeners and the first fetch call it.
        ButterKnife.bind(this);
        mPresenter = new CircleShieldPresenter(this);
        initView();
        setListener();
        // Initial load; the mask stays in the Loading state set by initView until one of the list
        // callbacks changes it.
        mPresenter.getShieldList();
    }

    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        mTitle.setText("屏蔽列表");
        // Created once and shared with the adapter; getListSuccess clears and refills this same
        // instance rather than replacing it, so the adapter keeps seeing the current data.
        mDataList = new ArrayList<>();
        refresh.setRefreshHeader(new MaterialHeader(this));

        // Only pull-to-refresh is offered; each fetch returns the whole list, so there is no
        // paging.
        refresh.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycleview_divider2));
        mRecyclerView.addItemDecoration(divider);

        mAdapter = new CommonAdapter<CircleHomeBean.User>(this, R.layout.item_circle_shield, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final CircleHomeBean.User user, int position) {
                ImageView headIcon = holder.getView(R.id.head_icon);
                TextView nickName = holder.getView(R.id.nickName);
                final ImageView status = holder.getView(R.id.status);
                Glide.with(CircleShieldActivity.this)
                        .load(user.getLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default)
                                .circleCrop())
                        .into(headIcon);
                nickName.setText(user.getNickName());

                // The icon comes from the unblocked set, not from the holder's previous state,
                // because holders are reused for other users while scrolling.
                status.setImageResource(unblocked.contains(user.getUsername()) ? R.drawable.circle_shield_on : R.drawable.circle_shield_off);
                // The tag carries the username so the success callbacks can update the unblocked
                // set from the ImageView alone.
                status.setTag(user.getUsername());
                status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The current drawable is compared with a fresh circle_shield_off drawable
                        // by constant state. The off icon means blocked, so the tap unblocks; any
                        // other icon means the tap blocks. Example: a user just unblocked shows
                        // circle_shield_on, so the next tap calls doBlock.
                        if (status.getDrawable().getCurrent().getConstantState().equals(
                                ContextCompat.getDrawable(CircleShieldActivity.this, R.drawable.circle_shield_off).getConstantState()
                        )) {
                            //已屏蔽,调用取消屏蔽接口
                            mPresenter.undoBlock(user.getUsername(), status);
                        } else {
                            //未屏蔽,调用屏蔽接口
                            mPresenter.doBlock(user.getUsername(), status);
                        }
                    }
                });
            }
        };

        //绑定EmptyView
        emptyWrapper = new EmptyWrapper(mAdapter);
        // The empty layout appears when mDataList has no items, for example when the server
        // returns an empty list.
        emptyWrapper.setEmptyView(R.layout.layout_circleuser_emptyview);

        mRecyclerView.setAdapter(emptyWrapper);
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows progress text on the retry button; setNetError and setError set it back to
                // the retry text if the reload fails again.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getShieldList();
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh re-fetches the list; every list callback calls finishRefresh so
                // the header stops spinning on both success and failure.
                mPresenter.getShieldList();
            }

        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void getListSuccess(List<CircleHomeBean.User> list) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // Replaces the contents in place, keeping the list instance the adapter was built with.
        mDataList.clear();
        mDataList.addAll(list);
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void setNetError(String error) {
        refresh.finishRefresh();
        // On failure mDataList keeps its previous contents; only the mask switches to the
        // no-network state, with the message from the presenter.
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setNoNetworkText(error);
    }

    @Override
    public void setError(String error) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(error);
    }

    @Override
    public void blockSuccess(String message, ImageView status) {
        Toasty.normal(this, message).show();
        // Removing the username makes later binds of this row draw the blocked icon; remove
        // accepts the tag's Object directly.
        unblocked.remove(status.getTag());
        status.setImageResource(R.drawable.circle_shield_off);
    }

    @Override
    public void blockError(String message) {
        // Nothing changes on failure, so the icon keeps showing the previous state.
        Toasty.normal(this, message).show();
    }

    @Override
    public void unBlockSuccess(String message, ImageView status) {
        Toasty.normal(this, message).show();
        // The cast is needed because add takes a String; convert always sets the tag to the
        // username.
        unblocked.add((String) status.getTag());
        status.setImageResource(R.drawable.circle_shield_on);
    }

    @Override
    public void unBlockError(String message) {
        Toasty.normal(this, message).show();
    }
}
