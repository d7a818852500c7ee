/*
 * Shows a paged list of wallet records, each one an exchange of coins for cash. On first
 * visibility, initView sets up the loading mask, pull-to-refresh, load-more and the adapter, then
 * requests the first page; onVisible resets the cursor and reloads. getData posts an encrypted
 * "myWallet" request with a date cursor, and the callback routes to getDataSuccess or
 * getDataError. The lastdate field is both the paging cursor and the flag for whether a reply is a
 * first page, which decides between full-screen states and toasts.
 */
package com.ixnevex.cloud.webtv.yunshang.user.money;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.ActivityBaseFragment;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.MoneyBean;
import com.ixnevex.cloud.webtv.yunshang.entity.MoneyClass;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyFragment extends ActivityBaseFragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.load_mask)
    LoadingLayout loadingMask;
    private CommonAdapter<MoneyBean> adapter;
    private List<MoneyBean> mdata;
    /**
     * Empty means the next reply is handled as a first page: it replaces mdata, and failures show
     * in the mask. Otherwise it holds the date of the last loaded row.
     */
    private String lastdate = "";
    /**
     * Attached to every wallet request so they can be addressed as a group through OkHttpUtils;
     * onError ignores calls that were canceled.
     */
    private final String tag = "MoneyFragmentTag";


    @Override
    protected void create() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money, container, false);

    }

    @Override
    protected void onFristVisible() {
        initView();
    }

    @Override
    protected void onVisible() {
        // Reset before requesting so getDataSuccess treats the reply as a fresh first page and
        // clears older rows.
        lastdate = "";
        getData(lastdate);
    }

    @Override
    protected void onHide() {

    }

    private void initView() {
        // The mask stays in Loading until getDataSuccess or getDataError changes it.
        loadingMask.setStatus(LoadingLayout.Loading);
        loadingMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadingMask.setStatus(LoadingLayout.Loading);
                lastdate = "";
                getData(lastdate);
            }
        });

        refresh.setEnableLoadMore(true);//开启加载
        refresh.setEnableRefresh(true);//开启下拉
        refresh.setDisableContentWhenRefresh(true);//开启禁用
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));

        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                lastdate = "";
                getData(lastdate);
            }
        });

        //上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No reset here: lastdate still holds the last row's date, so the request asks for
                // rows after it.
                getData(lastdate);
            }
        });

        //数据
        mdata = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new CommonAdapter<MoneyBean>(getContext(), R.layout.goldcoin_detail_layout, mdata) {
            @Override
            protected void convert(ViewHolder holder, MoneyBean item, final int position) {
                holder.setText(R.id.title, "金币兑换零钱");
                holder.setText(R.id.describe, "主动发起" + item.getCoin() + "金币兑换零钱");
                holder.setText(R.id.time, item.getDate());
                TextView textView = holder.getView(R.id.detailed);
                TextView glodText = holder.getView(R.id.glodText);
                glodText.setText("元");
                // Positive amounts get a leading "+" and the base colour, so a value of 5 shows
                // "+5". Zero or negative values print as they are in black, so -5 shows "-5".
                if (item.getMoney() > 0) {
                    textView.setText("+" + item.getMoney());
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.global_base));
                    glodText.setTextColor(ContextCompat.getColor(getContext(), R.color.global_base));
                } else {
                    textView.setText(String.valueOf(item.getMoney()));
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.global_black_lv0));
                    glodText.setTextColor(ContextCompat.getColor(getContext(), R.color.global_black_lv0));
                }
            }
        };
        recyclerView.setAdapter(adapter);

        // First request, with the cursor still empty, so the reply fills the list from the start.
        getData(lastdate);


    }

    /**
     * The parameter shadows the field: the request sends the value passed in, while the success
     * and error handlers read the field. Every caller passes the field, so the two always agree.
     */
    private void getData(String lastdate) {
        //检查网络
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            //网络传输加密处理
            //参数，业务地址
            Map<String, String> map = DESedeUtil.encodeMapUrl("https://mps.service.example/api");
            JSONObject json = new JSONObject();
            try {
                // Username is read from app-wide config under "userName" on each request.
                String username = (String) AppContext.getApp().getConValue("userName");
                json.put("name", "myWallet");
                json.put("version", MyConfig.version);
                json.put("username", username);
                json.put("siteId", 64);
                json.put("lastDate", lastdate);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            OkHttpUtils.postByte()
                    .url(map.get("url"))//地址处理
                    .content(DESedeUtil.encryptMode(map.get("codeKey"), json.toString()))//内容加密处理
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .tag(tag)
                    .build()
                    .execute(new DeCodeGenericsCallback<MoneyClass>(new JsonGenericsSerializator(), map.get("codeKey")) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A canceled call ends without any change to the refresh indicators or
                            // the mask.
                            if (!call.isCanceled())
                                getDataError("获取数据失败");
                        }


                        @Override
                        public void onResponse(MoneyClass response, int id) {
                            if (response.getCode() == 200) {
                                getDataSuccess(response.getData());
                            } else {
                                // Falls back to a generic failure text when the server sends no
                                // message.
                                getDataError(TextUtils.isEmpty(response.getMessage()) ? "请求失败" : response.getMessage());
                            }
                        }
                    });

        } else {
            // With no network, no request is sent, and the error follows the same path as a failed
            // request.
            getDataError("无网络连接，请检查您的网络...");
        }
    }

    private void getDataSuccess(List<MoneyBean> data) {
        loadingMask.setStatus(LoadingLayout.Success);
        // Both finish calls are made because this method cannot tell whether a refresh or a
        // load-more started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (data == null || data.isEmpty()) {
            // An empty first page shows the empty state; an empty later page only toasts that
            // there is nothing more.
            if (lastdate.equals("")) {
                loadingMask.setEmptyText("暂无内容");
                loadingMask.setEmptyImage(R.drawable.empty_content);
                loadingMask.setStatus(LoadingLayout.Empty);
            } else {
                Toasty.normal(getContext(), "没有更多了").show();
            }
        } else {
            if (lastdate.equals("")) {
                // Clearing only on a first page means refresh replaces the list while load-more
                // appends to it.
                mdata.clear();
            }
            mdata.addAll(data);
            adapter.notifyDataSetChanged();
            // Moves the cursor to the last row's date; after rows dated A, B and C, the next
            // load-more sends C.
            lastdate = mdata.get(mdata.size() - 1).getDate();
        }
    }

    private void getDataError(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // An error on a first page takes over the screen with a retry button wired to onReload. An
        // error on a later page only toasts, so the rows already loaded stay visible.
        if (lastdate.equals("")) {
            loadingMask.setErrorText(message);
            loadingMask.setReloadButtonText("点击重试");
            loadingMask.setErrorImage(R.drawable.error_content);
            loadingMask.setStatus(LoadingLayout.Error);
        } else {
            Toasty.normal(getContext(), message).show();
        }
    }

}
