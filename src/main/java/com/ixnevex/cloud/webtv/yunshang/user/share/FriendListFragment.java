/*
 * Shows a paged list of the users invited with the current user's invite code, fetched over HTTP,
 * with pull-to-refresh, load-more and a loading mask for the empty and error states.
 * onFristVisible builds the views, the adapter and the refresh and reload listeners, then calls
 * getData. getData requests the page held in `page` and hands the reply to success or error. Those
 * two stop the refresh and load-more indicators, switch the mask, and either replace or extend
 * `list`. `page` and `list` are the state shared by every path, and a refresh or reload sets
 * `page` back to 1.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.ActivityBaseFragment;
import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.ShareFriendListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.SpanUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FriendListFragment extends ActivityBaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.friendNum)
    TextView friendNum;

    /**
     * One-based number of the page the next request asks for. It is set to 1 by refresh and
     * reload, and it goes up only after a non-empty page has been added. For example, after the
     * first load it is 2; if page 2 comes back empty it stays 2 and load-more is turned off.
     */
    private int page = 1;
    /**
     * The adapter keeps this same list, which is changed in place and followed by
     * notifyDataSetChanged, so it must not be replaced once the adapter exists. It is created in
     * create() and has to exist before onFristVisible wraps it in the adapter.
     */
    private ArrayList<UserInfoBean> list;
    // 数据适配器
    private CommonAdapter<UserInfoBean> commonAdapter;

    @Override
    protected void onHide() {

    }

    @Override
    protected void onVisible() {

    }

    /**
     * The argument bundle is empty; the fragment takes no parameters.
     */
    public static FriendListFragment newInstance() {

        Bundle args = new Bundle();

        FriendListFragment fragment = new FriendListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_friend_list, container, false);
    }

    @Override
    protected void create() {
        list = new ArrayList<>();
    }

    /**
     * Sets up the screen one time and starts the first request. The header shows a count of "0"
     * until a non-empty reply replaces it with the server's count.
     */
    @Override
    protected void onFristVisible() {
        SpanUtils spanUtils = new SpanUtils(getContext());
        spanUtils.append("你已经邀请了").append("0")
                .setSpans(new TextAppearanceSpan(getActivity(), R.style.friend_list))
                .append("位好友");
        friendNum.setText(spanUtils.create());
        // The mask stays in Loading until success or error changes it.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        commonAdapter = new CommonAdapter<UserInfoBean>(getContext(), R.layout.share_friendlist_layout, list) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean bean, int position) {
                holder.setText(R.id.time, bean.getGmtModified());
                holder.setText(R.id.name, bean.getNickName());
                holder.setText(R.id.phone, StringUtils.encodePhoneNum(bean.getUsername()));
                ImageView imageView = holder.getView(R.id.img);
                Glide.with(FriendListFragment.this.getActivity()).load(bean.getLogo())
                        .apply(new RequestOptions()
                                .centerCrop()
                                .error(R.drawable.comment_head_default)
                                .circleCrop()
                        ).into(imageView);
            }
        };
        recyclerView.setAdapter(commonAdapter);

        refresh.setEnableLoadMore(true);
        refresh.setEnableRefresh(true);
        // Keeps the list from taking touches while a refresh runs.
        refresh.setDisableContentWhenRefresh(true);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page to 1 makes success clear the list before adding the new rows.
                // Load-more is turned back on because an earlier empty page may have turned it
                // off.
                page = 1;
                getData();
                refresh.setEnableLoadMore(true);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset here: page was already moved forward by the last successful non-empty
                // load.
                getData();
            }
        });
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Called from the mask's error state; it starts again from page 1 and shows
                // Loading while the request runs.
                page = 1;
                getData();
                mLoadingLayout.setStatus(LoadingLayout.Loading);
                refresh.setEnableLoadMore(true);
            }
        });
        getData();
    }

    private void getData() {
        // The invite code is read from app config and cast to String; a value of another type
        // would throw a ClassCastException.
        String code = (String) AppContext.getApp().getConValue("code");
        OkHttpUtils
                .get()
                .url("https://api.example/App_Config/user/invitedUserList")
                .addParams("inviteCode", code)
                .addParams("page", String.valueOf(page))
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonShareFriendListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A cancelled call is dropped without notice, so a cancel by tag shows no
                        // error.
                        if (!call.isCanceled()) {
                            error("获取数据失败");
                        }
                    }

                    @Override
                    public void onResponse(JsonShareFriendListBean jsonShareFriendListBean, int i) {
                        // Only code 200 counts as success; any other code takes the same path as a
                        // network failure.
                        if (jsonShareFriendListBean.getCode() == 200)
                            success(jsonShareFriendListBean.getData());
                        else
                            error("获取数据失败");
                    }
                });
    }

    private void success(ShareFriendListBean bean) {
        // The reply can arrive after the fragment's activity is gone or finishing; touching views
        // then is skipped.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // Both indicators are finished, whichever one started the request, so neither keeps
        // spinning.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        mLoadingLayout.setStatus(LoadingLayout.Success);
        if (bean != null) {
            List<UserInfoBean> beanList = bean.getUserList();
            // A non-empty page updates the header with the server's total count, not with the
            // number of rows loaded.
            if (beanList != null && beanList.size() != 0) {
                SpanUtils spanUtils = new SpanUtils(getContext());
                spanUtils.append("你已经邀请了").append(String.valueOf(bean.getCount()))
                        .setSpans(new TextAppearanceSpan(getActivity(), R.style.friend_list))
                        .append("位好友");
                friendNum.setText(spanUtils.create());
                // Page 1 replaces and later pages append. For example, a refresh that returns 10
                // rows clears the list, adds 10 rows, and moves page to 2.
                if (page == 1)
                    list.clear();
                list.addAll(beanList);
                commonAdapter.notifyDataSetChanged();
                Toasty.normal(getContext(), "加载成功！").show();
                page++;
            } else {
                // An empty first page shows the empty mask. An empty later page means the end was
                // reached, so load-more is turned off until the next refresh or reload.
                if (page == 1) {
                    mLoadingLayout.setEmptyText("暂无内容");
                    mLoadingLayout.setEmptyImage(R.drawable.empty_comment);
                    mLoadingLayout.setStatus(LoadingLayout.Empty);
                } else {
                    refresh.setEnableLoadMore(false);
                    Toasty.normal(getContext(), "没有更多啦！").show();
                }
            }
        } else if (page == 1) {
            mLoadingLayout.setEmptyText("暂无内容");
            mLoadingLayout.setEmptyImage(R.drawable.empty_comment);
            mLoadingLayout.setStatus(LoadingLayout.Empty);
        }
    }


    /**
     * A failure on page 1 replaces the screen with the error mask, whose reload listener retries.
     * A failure on a later page only shows a toast and keeps the rows already loaded.
     */
    private void error(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (page == 1) {
            mLoadingLayout.setErrorText(msg);
            mLoadingLayout.setErrorImage(R.drawable.error_content);
            mLoadingLayout.setStatus(LoadingLayout.Error);
        } else {
            Toasty.normal(getContext(), msg).show();
        }
    }



    /**
     * Fixes BaseBean's type parameter to ShareFriendListBean, so the callback works with a
     * concrete response type.
     */
    private class JsonShareFriendListBean extends BaseBean<ShareFriendListBean> {
    }
}
