/*
 * Shows a paged list of practice entries for the id passed in the intent and opens a detail screen
 * when an entry is tapped. Pages come from SubStreetPresenter, which reports back through setList
 * or setError; the isLoadMore flag there says whether a result appends a further page or replaces the
 * list. The field page is shared by every request path. A refresh or reload sets it to 1, and only
 * a successful result moves it on, so a load-more always asks for the page after the last one
 * received.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.show;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.style.TextAppearanceSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.fragment.SubStreetContract;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.fragment.SubStreetPresenter;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.SpanUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route("practice_sub_street_show")
public class SubStreetShowActivity extends BaseActivity implements SubStreetContract.SubStreetView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * The adapter keeps this same list instance, so it is only ever cleared and refilled in place,
     * never reassigned. The item click handler indexes it by adapter position.
     */
    private List<PracticeListBean> mDataList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    private SubStreetPresenter mPresenter;
    /**
     * Next page to request. For example, the first load asks for 1 and setList makes it 2, so a
     * load-more then asks for 2 and leaves it at 3. A later refresh asks for 1 again and leaves it
     * at 2.
     */
    private int page = 1;
    private String type = "1";
    private String instId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_street_show);
        ButterKnife.bind(this);
        // The light status bar flag only exists from API 23, so white bar colouring with dark
        // icons is applied only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mPresenter = new SubStreetPresenter(this);
        // The id extra is passed on unchanged to every list request and to the detail route, even
        // when it is absent.
        instId = getIntent().getStringExtra("id");
        String titleText = getIntent().getStringExtra("title");
        setSupportActionBar(toolbar);
        if (StringUtils.isNotEmpty(titleText)) {
            title.setText(titleText);
        } else {
            title.setText("实践阵地");
        }
        // initView must run first, because setListener attaches the item click listener to
        // commonAdapter, which initView creates.
        initView();
        setListener();
    }

    private void initView() {
        // The loading state stays until the first setList or setError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        commonAdapter = new CommonAdapter<PracticeListBean>(SubStreetShowActivity.this, R.layout.item_practice_street_list_show, mDataList) {
            @Override
            protected void convert(ViewHolder holder, PracticeListBean bean, int position) {
                RoundedImageView cover = holder.getView(R.id.cover);
                Glide.with(SubStreetShowActivity.this)
                        .load(bean.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                        .into(cover);
                holder.setText(R.id.title, bean.getName());
                holder.setText(R.id.score, "文明积分：" + bean.getScore() + "分");
                holder.setText(R.id.act, "服务项目：" + bean.getActTotal() + "场");
                holder.setText(R.id.vol, "志愿者：" + bean.getVolTotal() + "人");
                holder.setText(R.id.adress, bean.getAddress());
                holder.setText(R.id.phone, bean.getTelephoneNum());
                // Rows are recycled, so visibility is set in both branches. The activity line and
                // its divider appear only when the entry has an act with a non-null status.
                if (bean.getAct() == null || bean.getAct().getStatus() == null) {
                    holder.setVisible(R.id.activity, false);
                    holder.setVisible(R.id.divider_line, false);
                } else {
                    holder.setVisible(R.id.activity, true);
                    holder.setVisible(R.id.divider_line, true);
                    TextView activityText = holder.getView(R.id.activity);
                    SpanUtils spanUtils = new SpanUtils(SubStreetShowActivity.this);
                    // A status outside these five cases adds no prefix, and the row then shows
                    // only the act name in the second style.
                    switch (bean.getAct().getStatus()) {
                        case "NOT_BEGIN"://未开始
                            spanUtils.append("未开始：").setSpans(new TextAppearanceSpan(SubStreetShowActivity.this, R.style.practice_activity_txt_on));
                            break;
                        case "RECRUIT"://招募中
                            spanUtils.append("招募中：").setSpans(new TextAppearanceSpan(SubStreetShowActivity.this, R.style.practice_activity_txt_on));
                            break;
                        case "SERVICE"://服务中
                            spanUtils.append("服务中：").setSpans(new TextAppearanceSpan(SubStreetShowActivity.this, R.style.practice_activity_txt_on));
                            break;
                        case "BEGINNING"://进行中
                            spanUtils.append("进行中：").setSpans(new TextAppearanceSpan(SubStreetShowActivity.this, R.style.practice_activity_txt_on));
                            break;
                        case "END"://已结束
                            spanUtils.append("已结束：").setSpans(new TextAppearanceSpan(SubStreetShowActivity.this, R.style.practice_activity_txt_on));
                            break;
                    }
                    spanUtils.append(bean.getAct().getName()).setSpans(new TextAppearanceSpan(SubStreetShowActivity.this, R.style.practice_activity_txt_off));
                    activityText.setText(spanUtils.create());
                }
            }
        };
        recycleView.setAdapter(commonAdapter);
        // First request, with page still 1.
        mPresenter.getList(instId, type, page + "");
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button text changes only while the retry is pending; setList and setError
                // restore it.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                mPresenter.getList(instId, type, page + "");
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.getList(instId, type, page + "");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is not increased here. Because only setList advances it, a failed load-more
                // repeats the same page on the next attempt.
                mPresenter.getList(instId, type, page + "");
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Router.build("practice_street_detail")
                        .with("id", instId)
                        .with("streetId", mDataList.get(position).getId() + "")
                        .with("title", mDataList.get(position).getName())
                        .go(SubStreetShowActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void setList(List<PracticeListBean> streetList, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A load-more result only ends the footer animation and keeps the existing rows. A
        // first-page result reveals the content, ends the refresh and drops the old rows before
        // the new ones are added.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            loadMask.setStatus(LoadingLayout.Success);
            refresh.finishRefresh();
            mDataList.clear();
        }
        // page advances after every success, including a refresh, so the next load-more asks for
        // the following page. streetList must not be null, because addAll reads it.
        page++;
        mDataList.addAll(streetList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more keeps the rows already shown and only adds a toast when the device is
        // offline.
        if (isLoadMore) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkAvalible(SubStreetShowActivity.this))
                showToast("网络异常，请检查您的网络！", 4);
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // The offline check comes first. When online, msg must be non-null: a message
            // containing 暂无 shows the empty-content image, and any other message shows the generic
            // error image.
            if (!NetUtil.isNetworkAvalible(SubStreetShowActivity.this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item closes the screen. Every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
