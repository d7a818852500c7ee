/*
 * Shows the current user's practice orders as a paged, pull-to-refresh list and opens an order's
 * detail when a row is tapped. The intent decides the data source: volunteers are loaded by their
 * id through getList and everyone else by phone through getPublic, and every refresh, retry and
 * load-more repeats that choice. Results come back through setList and setError, which update the
 * shared mDataList, the page counter and the loading mask. The page field holds the next page to
 * request, so it advances only when a page arrives.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order.mine;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeOrderBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.view.imagebrowser.MNImageBrowser;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route("practice_order_mine")
public class PracticeOrderMineActivity extends BaseActivity implements PracticeOrderMineContract.PracticeOrderMineView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    /**
     * Backing list owned by this activity and shared with the adapter; only setList changes it,
     * and it then calls notifyDataSetChanged.
     */
    private List<PracticeOrderBean> mDataList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    private PracticeOrderMinePresenter mPresenter;
    private String volId;
    private String phone;
    /**
     * Next page number to request, starting at 1. The first load asks for page 1, a successful
     * setList makes it 2, and the next load-more asks for page 2; refresh and reload set it back
     * to 1.
     */
    private int page = 1;
    /**
     * Read once from the intent, defaulting to false, and fixes whether volId or phone is sent for
     * the rest of the screen's life.
     */
    private boolean isVolunteer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_my_order);
        // On API 23 and above the status bar gets a white background with dark icons, because the
        // light-status flag needs API 23; older versions keep the theme's bar.
        if (Build.VERSION.SDK_INT >= 23) {//状态栏白色背景、深色字体
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding must come before initView and setListener, which both use the bound views, and
        // setListener also needs the adapter that initView creates, so this call order matters.
        ButterKnife.bind(this);
        mPresenter = new PracticeOrderMinePresenter(this);
        volId = getIntent().getStringExtra("id");
        phone = getIntent().getStringExtra("userName");
        isVolunteer = getIntent().getBooleanExtra("isVolunteer", false);
        initView();
        setListener();
        //进入页面后加载数据
        if (isVolunteer) {
            mPresenter.getList(volId, "" + page);
        } else {
            mPresenter.getPublic(phone, "" + page);
        }
    }

    private void initView() {
        // The mask starts in the loading state and stays there until setList or setError replaces
        // it.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);//开启加载更多
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<PracticeOrderBean>(this,
                R.layout.item_practice_my_order, mDataList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(ViewHolder holder, final PracticeOrderBean bean, final int position) {
                holder.setText(R.id.title, bean.getDetail());
                holder.setText(R.id.type_name, bean.getParentTypeName() + "·" + bean.getTypeName());
                holder.setText(R.id.address, "地址：" + bean.getAddress());
                // Status codes 0 to 3 each pick their own icon, and any other value falls back to
                // the same icon as 2.
                switch (bean.getStatus()) {
                    case 0:
                        holder.setImageResource(R.id.status, R.drawable.practice_order_wait_icon);
                        break;
                    case 1:
                        holder.setImageResource(R.id.status, R.drawable.practice_order_refuse_icon);
                        break;
                    case 2:
                        holder.setImageResource(R.id.status, R.drawable.practice_order_going_icon);
                        break;
                    case 3:
                        holder.setImageResource(R.id.status, R.drawable.practice_order_ready_icon);
                        break;
                    default:
                        holder.setImageResource(R.id.status, R.drawable.practice_order_going_icon);
                        break;
                }
                if (bean.getImages() != null && bean.getImages().size() > 0) {
                    holder.setVisible(R.id.pic_layout, true);
                    final RoundedImageView pic_one = holder.getView(R.id.pic_one);
                    final RoundedImageView pic_two = holder.getView(R.id.pic_two);
                    final RoundedImageView picThree = holder.getView(R.id.pic_three);
                    final RelativeLayout pic_three_layout = holder.getView(R.id.pic_three_layout);
                    final TextView picNum = holder.getView(R.id.pic_num);
                    // At most three thumbnails are shown, and unused slots become INVISIBLE rather
                    // than GONE so the row keeps its layout. With more than three images the
                    // counter shows the total: for example, five images show the first three and
                    // "+5".
                    switch (bean.getImages().size()) {
                        case 1:
                            pic_one.setVisibility(View.VISIBLE);
                            pic_two.setVisibility(View.INVISIBLE);
                            pic_three_layout.setVisibility(View.INVISIBLE);
                            picNum.setVisibility(View.GONE);
                            setImage(pic_one, bean.getImages().get(0).getUrl());
                            break;
                        case 2:
                            pic_one.setVisibility(View.VISIBLE);
                            pic_two.setVisibility(View.VISIBLE);
                            pic_three_layout.setVisibility(View.INVISIBLE);
                            picNum.setVisibility(View.GONE);
                            setImage(pic_one, bean.getImages().get(0).getUrl());
                            setImage(pic_two, bean.getImages().get(1).getUrl());
                            break;
                        case 3:
                            pic_one.setVisibility(View.VISIBLE);
                            pic_two.setVisibility(View.VISIBLE);
                            pic_three_layout.setVisibility(View.VISIBLE);
                            picNum.setVisibility(View.GONE);
                            setImage(pic_one, bean.getImages().get(0).getUrl());
                            setImage(pic_two, bean.getImages().get(1).getUrl());
                            setImage(picThree, bean.getImages().get(2).getUrl());
                            break;
                        default:
                            pic_one.setVisibility(View.VISIBLE);
                            pic_two.setVisibility(View.VISIBLE);
                            pic_three_layout.setVisibility(View.VISIBLE);
                            picNum.setVisibility(View.VISIBLE);
                            setImage(pic_one, bean.getImages().get(0).getUrl());
                            setImage(pic_two, bean.getImages().get(1).getUrl());
                            setImage(picThree, bean.getImages().get(2).getUrl());
                            picNum.setText("+" + bean.getImages().size());
                            break;
                    }
                    // Each thumbnail opens the browser over the full image list at its own index;
                    // the third slot's listener sits on its wrapper layout, which also holds the
                    // counter.
                    pic_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MNImageBrowser.showImageBrowser(PracticeOrderMineActivity.this, pic_one, 0,
                                    getImageList(bean));
                        }
                    });
                    pic_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MNImageBrowser.showImageBrowser(PracticeOrderMineActivity.this, pic_two, 1,
                                    getImageList(bean));
                        }
                    });
                    pic_three_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MNImageBrowser.showImageBrowser(PracticeOrderMineActivity.this, pic_three_layout, 2,
                                    getImageList(bean));
                        }
                    });
                } else {
                    holder.setVisible(R.id.pic_layout, false);
                }
                // The activity block appears only when the order has an activity with a non-null
                // name.
                if (bean.getActivity() != null && bean.getActivity().getName() != null) {
                    holder.setVisible(R.id.act_layout, true);
                    holder.setText(R.id.act_title, bean.getActivity().getName());
                } else {
                    holder.setVisible(R.id.act_layout, false);
                }
            }
        });
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //点击重新加载
                loadMask.setReloadButtonText("加载中...");
                // A retry from the error mask restarts at page 1, just like a pull-to-refresh.
                page = 1;
                if (isVolunteer) {
                    mPresenter.getList(volId, "" + page);
                } else {
                    mPresenter.getPublic(phone, "" + page);
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                if (isVolunteer) {
                    mPresenter.getList(volId, "" + page);
                } else {
                    mPresenter.getPublic(phone, "" + page);
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the current page unchanged, since setList already advanced it
                // when the previous page arrived.
                if (isVolunteer) {
                    mPresenter.getList(volId, "" + page);
                } else {
                    mPresenter.getPublic(phone, "" + page);
                }
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped order object itself is passed to the detail route under the key
                // "bean".
                Router.build("practice_order_detail").with("bean", mDataList.get(position)).go(PracticeOrderMineActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void setImage(RoundedImageView pic, String url) {
        // The default cover serves as both the placeholder and the error image.
        Glide.with(this).load(url).apply(new RequestOptions().error(R.drawable.cover_normal_default)
                .placeholder(R.drawable.cover_normal_default)).into(pic);
    }

    /**
     * 获取上传图片的预览集合
     */
    private ArrayList<String> getImageList(PracticeOrderBean bean) {
        ArrayList<String> list = new ArrayList<>();
        // Copies every image URL in order, so browser indices match the thumbnail indices 0, 1 and
        // 2.
        for (int i = 0; i < bean.getImages().size(); i++) {
            list.add(bean.getImages().get(i).getUrl());
        }
        return list;
    }

    @Override
    public void setList(List<PracticeOrderBean> dataList, boolean loadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        page++;
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error, boolean loadMore) {
        loadMask.setReloadButtonText("点击重试~");
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // The checks run in this order: a missing network overrides the message; otherwise a
            // message containing 暂无 ("none yet") is shown as empty content, and anything else as
            // an error.
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
