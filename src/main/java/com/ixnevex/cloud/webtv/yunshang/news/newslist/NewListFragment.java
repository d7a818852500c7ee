/*
 * Shows one news column as a paged list with pull-to-refresh and load-more, inside a loading mask
 * for the empty, error and no-network states. The column id comes from the fragment arguments.
 * getDatas picks the paging value to send, the presenter requests it, and setDatas converts each
 * returned NewsBean into a GlobalNewsBean row drawn by one of the registered item delegates. After
 * each batch both the page counter and the last-news-id cursor advance, and a refresh or retry
 * resets them first. A tap on a row hands that row's data to ItemSkipUtils.
 */
package com.ixnevex.cloud.webtv.yunshang.news.newslist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemAdvCommon;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemAdvGroup;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemAdvLarge;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCatchNews;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCommonLarge;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCommonLeft;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCommonRight;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCommonThreePics;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemGoodLife;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemNoPicture;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemOtherAdv;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemPicture;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemSkipUtils;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemSmallVideo;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemTitleNews;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemTopNews;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemTopNoPicture;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemUnion;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemVideoLarge;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemVideoLeft;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemVideoRight;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * 栏目新闻列表页签（实践站、服务队详情的动态页签）：按栏目 id 分页取新闻，行样式同专栏详情。
 */
public class NewListFragment extends BaseFragment implements NewsListContract.NewsListView {
    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private MultiItemTypeAdapter<GlobalNewsBean> mAdapter;
    private List<GlobalNewsBean> mDataList = new ArrayList<>();
    private NewsListPresenter mPresenter;
    private String sectionId;
    private String newsId = "0";  //栏目 id 小于 1000000 时按新闻 id 游标分页
    private int page = 1;         //否则按页码分页

    /**
     * Stores the column id in the arguments, where onCreateView reads it back. It must be a
     * numeric string, because getDatas parses it.
     */
    public static NewListFragment newInstance(String catalogId) {
        NewListFragment fragment = new NewListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catalogId", catalogId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice_activity, container, false);
        loadMask = view.findViewById(R.id.load_mask);
        refresh = view.findViewById(R.id.refresh);
        RecyclerView recycleView = view.findViewById(R.id.recycle_view);
        sectionId = getArguments().getString("catalogId");
        mPresenter = new NewsListPresenter(this);

        // Starts in the loading state; setDatas or one of the error callbacks replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MultiItemTypeAdapter<GlobalNewsBean>(getContext(), mDataList);
        // For each row, the adapter picks among the delegates registered here, so the row types
        // produced by row() are drawn by these delegates.
        mAdapter.addItemViewDelegate(new ItemAdvCommon(getContext())).addItemViewDelegate(new ItemAdvGroup(getContext()))
                .addItemViewDelegate(new ItemAdvLarge(getContext())).addItemViewDelegate(new ItemCatchNews(getContext()))
                .addItemViewDelegate(new ItemCommonLarge(getContext())).addItemViewDelegate(new ItemCommonRight(getContext()))
                .addItemViewDelegate(new ItemCommonLeft(getContext())).addItemViewDelegate(new ItemGoodLife(getContext()))
                .addItemViewDelegate(new ItemNoPicture()).addItemViewDelegate(new ItemPicture(getContext()))
                .addItemViewDelegate(new ItemTitleNews(getContext())).addItemViewDelegate(new ItemTopNews(getContext()))
                .addItemViewDelegate(new ItemTopNoPicture(getContext())).addItemViewDelegate(new ItemVideoLarge(getContext()))
                .addItemViewDelegate(new ItemVideoLeft(getContext())).addItemViewDelegate(new ItemVideoRight(getContext()))
                .addItemViewDelegate(new ItemSmallVideo(getContext())).addItemViewDelegate(new ItemUnion(getContext()))
                .addItemViewDelegate(new ItemCommonThreePics(getContext())).addItemViewDelegate(new ItemOtherAdv(getContext()));
        recycleView.setAdapter(mAdapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDatas(true);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDatas(false);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button text shows progress during a retry; each list result callback below
                // puts the retry text back.
                loadMask.setReloadButtonText("加载中...");
                getDatas(true);
            }
        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mDataList directly, because the adapter was built on this same
                // list with no extra header rows.
                ItemSkipUtils.getInstance().itemSkip(mDataList.get(position), getActivity(), view);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The first load runs as a refresh, which resets the paging state.
        getDatas(true);
        return view;
    }

    /**
     * fromTop is true for the first load, pull-to-refresh and retry, and false for loading the
     * next batch.
     */
    private void getDatas(boolean fromTop) {
        if (fromTop) {
            page = 1;
            newsId = "0";
        }
        // Columns with an id of 1000000 or more page by number, and the others page by the id of
        // the last news shown. Example: column "1000003" first sends "1", while column "12" first
        // sends "0" and later the last loaded item's ID.
        mPresenter.getDatas(sectionId, Integer.parseInt(sectionId) >= 1000000 ? page + "" : newsId);
    }

    @Override
    public void setDatas(List<NewsBean> list, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        // Only a result that is not a load-more clears the list, so a refresh replaces the rows
        // while a load-more appends them.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        // Both cursors advance whichever paging mode the column uses, so the next getDatas(false)
        // finds its value ready. For example, after the first page, page is 2 and newsId is the
        // last item's ID.
        page++;
        // newsId is read before the rows are built, so for a type "8" item the cursor keeps the
        // server's ID rather than the room id that row() writes over it.
        newsId = list.get(list.size() - 1).getID();
        for (NewsBean bean : list) {
            mDataList.add(row(bean));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 新闻转成列表行，类型与样式的换算同专栏详情（不含按位置单独配置的样式）
     */
    private GlobalNewsBean row(NewsBean bean) {
        AppContext app = AppContext.getApp();
        boolean picturesOk = StringUtils.isPictureSuccess(bean.getLogo());
        String[] images = {"", "", ""};
        // type is the row type code that the delegates receive, and style is the layout variant.
        // Any bean type not listed below keeps type "" and style 0.
        String type = "";
        int style = 0;
        switch (bean.getType()) {
            case "1":
                type = "1";
                // pluralPicsFlag 1 gives style 4, flag 2 gives style 3, and any other value falls
                // back to the globalCommon config value, which must be stored as an Integer for
                // this cast.
                style = bean.getPluralPicsFlag() == 1 ? 4 : bean.getPluralPicsFlag() == 2 ? 3 : (int) app.getConValue("globalCommon");
                break;
            case "2":
                type = "2";
                break;
            case "3":
                type = "9";
                break;
            case "4":
                type = "8";
                break;
            case "5":
                type = "3";
                // The globalVideo config value must likewise be an Integer.
                style = (int) app.getConValue("globalVideo");
                break;
            case "8":
                // The incoming bean itself is changed, so the GlobalNewsBean built below gets the
                // room id.
                bean.setID(bean.getRoomId());//使用roomId作为ID
                type = "5";
                break;
            case "101":
                type = "10";
                break;
        }
        // && binds tighter than ||, so this matches type "2", or type "1" with pluralPicsFlag 1.
        if ("2".equals(type) || "1".equals(type) && bean.getPluralPicsFlag() == 1) {
            // Copies at most three image URLs; with a single image, the other two slots stay empty
            // strings.
            for (int i = 0; i < bean.getImagess().size() && i < 3; i++) {
                images[i] = bean.getImagess().get(i).getImageUrlString();
            }
            // For these rows, picture success means at least one image, replacing the logo check
            // made above.
            picturesOk = bean.getImagess().size() > 0;
        }
        // hitCount goes through Integer.parseInt, so a non-numeric or null count throws a
        // NumberFormatException here.
        return new GlobalNewsBean(bean.getTitle(), bean.getID(), bean.getRedirectURL(), bean.getLogo(), style,
                bean.getPublishDate(), type, Integer.parseInt(bean.getHitCount()), bean.getSource(), bean.getCatalogID(),
                picturesOk, images[0], images[1], images[2], bean.getLivetype(), bean.getCommentCount());
    }

    @Override
    public void setEmpty(String emptyText) {
        // Both finish calls run because this callback does not say whether a refresh or a
        // load-more was in progress.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setEmptyText(emptyText);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void setNetError(String netError) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setNoNetworkText(netError);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showMessage(String message) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // A message leaves the mask and the existing rows in place and only shows a toast.
        Toasty.normal(getContext(), message).show();
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showLog(String message) {
        // A log result stops the indicators without telling the user.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void setError(String errorText) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setErrorText(errorText);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * 专栏详情才用的头部与广告回调，页签里不用
     */
    @Override
    public void setHeaderError() {
    }

    @Override
    public void setHeaderNum(int num) {
    }

    @Override
    public void setAdvData(List<AdvHomeBean> data) {
    }

    @Override
    public void setAdvError(String error) {
    }
}
