/*
 * Shows a paged list of the user's cash withdrawal history in a pull-to-refresh RecyclerView
 * covered by a loading, empty and error mask. Nothing loads until the fragment is first visible,
 * when initView sets up the mask, refresh layout and adapter and requests the first page. getData
 * sends an encrypted JSON request whose lastDate acts as a cursor; getDataSuccess and getDataError
 * read the shared lastdate field both to build the next request and to tell a first page (empty
 * string) from a later one. Success appends rows and advances the cursor; a failure shows the full
 * mask on a first page and a toast otherwise.
 */
package com.ixnevex.cloud.webtv.yunshang.user.putforwardhistory;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.ixnevex.cloud.webtv.yunshang.entity.FforwarkHistoryClass;
import com.ixnevex.cloud.webtv.yunshang.entity.FrowarkHistoryBean;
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

public class FforwardHistoryFragment extends ActivityBaseFragment {


    @BindView(R.id.load_mask)
    LoadingLayout loadingMask;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * mdata is the adapter's backing list; it is filled in place and the adapter notified, never
     * replaced, so the adapter always sees the same list.
     */
    private CommonAdapter<FrowarkHistoryBean> adapter;
    private List<FrowarkHistoryBean> mdata;

    /**
     * Paging cursor: empty means the next response is a first page; otherwise it holds the
     * gmtCreate of the last row shown and is sent as lastDate for the following page.
     */
    private String lastdate = "";
    /**
     * Tag set on every request from this fragment; onError ignores calls that were canceled.
     */
    private final String tag = "FforwardHistoryFragmentTag";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fforward_history, container, false);
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void onHide() {

    }

    @Override
    protected void create() {

    }

    /**
     * Setup waits until the fragment first becomes visible, so a fragment that is never shown
     * makes no request.
     */
    @Override
    protected void onFristVisible() {
        initView();
    }

    /**
     * mdata and the adapter are created before the first getData call, since its success handler
     * adds to mdata and notifies the adapter.
     */
    private void initView() {
        loadingMask.setStatus(LoadingLayout.Loading);
        loadingMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload resets the cursor so the result counts as a first page and any error
                // shows on the mask again rather than as a toast.
                loadingMask.setStatus(LoadingLayout.Loading);
                lastdate = "";
                getData(lastdate);
            }
        });
        refresh.setEnableLoadMore(true);
        refresh.setEnableRefresh(true);
        // Content touches are disabled while refreshing, so the list cannot be scrolled or tapped
        // while its rows are about to be replaced.
        refresh.setDisableContentWhenRefresh(true);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from the first page; old rows stay until a non-empty response
                // clears them, and a failed refresh shows the error mask over them because the
                // cursor is now empty.
                lastdate = "";
                getData(lastdate);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more sends the current cursor; if no page has succeeded yet it is still
                // empty and this repeats a first-page request.
                getData(lastdate);
            }
        });
        mdata = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter = new CommonAdapter<FrowarkHistoryBean>(getContext(), R.layout.fforwardhistory_layout, mdata) {
            @Override
            protected void convert(ViewHolder holder, FrowarkHistoryBean bean, int position) {
                // The money value is wrapped into a currency label, and the numeric process code
                // is turned into a status label by getProcess.
                holder.setText(R.id.cashnum, "现金" + bean.getMoney() + "元");
                holder.setText(R.id.cashtime, bean.getGmtCreate());
                holder.setText(R.id.cashstatus, getProcess(bean.getProcess()));
            }
        });
        getData(lastdate);
    }

    /**
     * Posts one page request, or goes straight to getDataError when there is no network. The body
     * is the JSON object encrypted with the codeKey that encodeMapUrl returns alongside the url,
     * and the same key is handed to the callback to decode the response into FforwarkHistoryClass.
     */
    private void getData(String lastDate) {
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            Map<String, String> map = DESedeUtil.encodeMapUrl("https://api.example/api");
            JSONObject jsonObject = new JSONObject();
            try {
                String userName = (String) AppContext.getApp().getConValue("userName");
                jsonObject.put("name", "cashHistory");
                jsonObject.put("version", MyConfig.version);
                jsonObject.put("username",userName);
                jsonObject.put("siteId", 64);
                jsonObject.put("lastDate", lastDate);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttpUtils.postByte()
                    .url(map.get("url"))
                    .content(DESedeUtil.encryptMode(map.get("codeKey"),jsonObject.toString()))
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .tag(tag)
                    .build()
                    .execute(new DeCodeGenericsCallback<FforwarkHistoryClass>(new JsonGenericsSerializator(),map.get("codeKey")) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A canceled call produces no message and leaves the mask and
                            // indicators as they are.
                            if (!call.isCanceled()) {
                                getDataError("获取数据失败");
                                Log.e("fewafw", e.toString());
                            }
                        }

                        @Override
                        public void onResponse(FforwarkHistoryClass response, int id) {
                            // Only code 200 counts as success; any other code shows the server's
                            // message, or a generic fallback when that message is empty.
                            if (response.getCode() == 200) {
                                getDataSuccess(response.getData());
                            } else {
                                getDataError(TextUtils.isEmpty(response.getMessage()) ? "请求失败" : response.getMessage());
                            }
                        }
                    });
        } else {
            getDataError("无网络连接，请检查您的网络...");
        }
    }

    private void getDataSuccess(List<FrowarkHistoryBean> data) {
        // Both finish calls run on every response so whichever of refresh or load-more started
        // this request stops its indicator.
        loadingMask.setStatus(LoadingLayout.Success);
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (data!=null&&!data.isEmpty()){
            // Clearing only on a first page makes refresh replace the list while load-more
            // appends. Example: a first page of 10 rows sets lastdate to the 10th row's gmtCreate;
            // load-more then sends that value and appends the rows that come back.
            if (lastdate.equals("")){
                mdata.clear();
            }
            mdata.addAll(data);
            adapter.notifyDataSetChanged();
            lastdate = data.get(data.size()-1).getGmtCreate();
        }else{
            // An empty first page shows the empty mask with an image and blank text; an empty
            // later page means the history has run out, so only a toast appears.
            if (lastdate.equals("")){
                loadingMask.setEmptyText("");
                loadingMask.setEmptyImage(R.drawable.takoutrecord_norecord_pic);
                loadingMask.setStatus(LoadingLayout.Empty);
            }else{
                Toasty.normal(getContext(),"没有更多了").show();
            }
        }
    }

    private void getDataError(String msg) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // The cursor decides how the error shows: on a first page the mask covers the list with a
        // retry button that triggers onReload from initView; on later pages the loaded rows stay
        // and a toast shows the message.
        if (lastdate.equals("")){
            loadingMask.setErrorText(msg);
            loadingMask.setReloadButtonText("点击重试");
            loadingMask.setErrorImage(R.drawable.error_content);
            loadingMask.setStatus(LoadingLayout.Error);
        }else{
            Toasty.normal(getContext(),msg).show();
        }
    }

    /**
     * Maps the numeric process status to its display label; any code outside 1 to 6 falls back to
     * a generic processing label.
     */
    private String getProcess(int process) {
        switch (process) {
            case 1:
                return "待审核";
            case 3:
                return "审核不通过";
            case 2:
                return "提现中";
            case 4:
                return "提现成功";
            case 5:
                return "提现失败";
            case 6:
                return "已退款";
                default:
                    return "处理中";
        }
    }

}
