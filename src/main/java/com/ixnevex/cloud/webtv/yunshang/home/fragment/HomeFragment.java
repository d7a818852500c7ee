/*
 * Builds the home tab and drives it through HomeFragmentPresenter, which reports back through the
 * view callbacks below. onCreateView wires two RecyclerView adapters over lists the fragment owns,
 * then requests the config, banner ads and push messages. setConfig records the news type and
 * requests page 1; later refresh and load-more requests reuse that type. setGatherNews replaces or
 * appends news rows. setError steps page back after a failed load-more, or shows the error mask
 * when page is 1. Tapping a news row opens a route chosen by the row's type string.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonGather;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonHome;
import com.ixnevex.cloud.webtv.yunshang.news.column.ColumnNewsListFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 tab：首页广告、聚合新闻（分页）、配置指定栏目的子栏目列表、推送消息弹窗。
 */
public class HomeFragment extends BaseFragment implements HomeFragmentContract.HomeFragmentView {

    private RecyclerView advRv;
    /**
     * setConfig makes this visible only when the config carries a non-empty unionId; it then hosts
     * ColumnNewsListFragment.
     */
    private View columnLayout;
    /**
     * State mask for the whole view: Loading at start, Success on the first news result, and Error
     * when a request fails while page is 1. Its reload action calls getConfig again.
     */
    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;

    /**
     * Created in onCreateView after the listeners are registered; the listeners read it when they
     * fire, not when they are set.
     */
    private HomeFragmentPresenter mPresenter;
    /**
     * Both lists are passed to the adapters by reference, so they are changed in place with clear
     * and addAll and never reassigned; a new list object would leave the adapter showing the old
     * one.
     */
    private List<AdvHomeBean> advList = new ArrayList<>();
    private List<NewsBean> newsList = new ArrayList<>();
    private CommonAdapter advAdapter;
    private CommonAdapter newsAdapter;
    /**
     * Current news page, starting at 1. Load-more increments it before the request, and setError
     * decrements it if that request fails, so it names the last page that loaded.
     */
    private int page = 1;
    /**
     * News type taken from the config and passed unchanged to every gather request.
     */
    private String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        advRv = view.findViewById(R.id.adv_rv);
        columnLayout = view.findViewById(R.id.column_layout);
        loadMask = view.findViewById(R.id.load_mask);
        refresh = view.findViewById(R.id.refresh);
        RecyclerView recycleView = view.findViewById(R.id.content_rv);

        // Ads scroll sideways in a single row.
        advRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        advRv.setAdapter(advAdapter = new CommonAdapter<AdvHomeBean>(getContext(), R.layout.item_home_adv, advList) {
            @Override
            protected void convert(ViewHolder holder, AdvHomeBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
                Glide.with(getContext()).load(bean.getImage()).apply(new RequestOptions().placeholder(R.drawable.cover_large_default)).into((ImageView) holder.getView(R.id.cover));
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // News rows use the item_practice_news layout. The adapter has no header or footer, so a
        // click position indexes newsList directly.
        recycleView.setAdapter(newsAdapter = new CommonAdapter<NewsBean>(getContext(), R.layout.item_practice_news, newsList) {
            @Override
            protected void convert(ViewHolder holder, NewsBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.source, bean.getSource());
                Glide.with(getContext()).load(bean.getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_large_default)).into((ImageView) holder.getView(R.id.cover));
            }
        });
        newsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // This index works only because newsList and the adapter's list are the same
                // object.
                skip(newsList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 with 0 as the second argument, the same call
                // that setConfig makes.
                page = 1;
                mPresenter.getGatherData(page, 0, type);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped first, then the last row's ID is parsed as the second
                // argument. For example, if the rows end at ID "352", the request is page 2 with
                // 352. This needs at least one row, with an ID that is a decimal integer string.
                page++;
                mPresenter.getGatherData(page, Integer.parseInt(newsList.get(newsList.size() - 1).getID()), type);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retry starts again from the config request, because news paging depends on the
                // type that setConfig sets.
                mPresenter.getConfig();
            }
        });

        // The mask shows loading until setGatherNews or setError changes its status.
        loadMask.setStatus(LoadingLayout.Loading);
        // The presenter keeps this view and answers through the HomeFragmentView callbacks.
        mPresenter = new HomeFragmentPresenter(this);
        // News paging is started from setConfig, not here; ads and messages go to setAdvBanner and
        // showMessage.
        mPresenter.getConfig();
        mPresenter.getAdvData();
        // The config value is cast to String; a null value passes through the cast unchanged.
        mPresenter.getMessage((String) AppContext.getApp().getConValue("userName"));
        return view;
    }

    @Override
    public void setConfig(JsonHome.DataBean bean) {
        // 聚合新闻按配置下发的栏目取
        AppContext.getApp().getConfData().put("sectionId", bean.getSectionId());
        // Kept for every later refresh and load-more request.
        type = bean.getType();
        // The column area is shown and the child fragment added only when StringUtils.isNotEmpty
        // accepts the unionId.
        if (StringUtils.isNotEmpty(bean.getUnionId())) {
            columnLayout.setVisibility(View.VISIBLE);
            // replace rather than add, so a second config swaps the child instead of stacking
            // another ColumnNewsListFragment in column_layout.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.column_layout, ColumnNewsListFragment.newInstance(bean.getUnionId())).commit();
        }
        // A new config resets paging and asks for the first page with 0 as the last id.
        page = 1;
        mPresenter.getGatherData(page, 0, type);
    }

    @Override
    public void setAdvBanner(boolean has, List<AdvHomeBean> list) {
        // When has is false, the list is cleared and the banner hidden, and the list argument is
        // never read.
        advRv.setVisibility(has ? View.VISIBLE : View.GONE);
        advList.clear();
        if (has) {
            advList.addAll(list);
        }
        // Notify after the in-place change so the adapter redraws from advList.
        advAdapter.notifyDataSetChanged();
    }

    @Override
    public void setGatherNews(JsonGather gather, boolean isMore) {
        // Both spinners are stopped because this callback cannot tell whether a refresh or a
        // load-more started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // A successful result replaces the loading or error mask with content.
        loadMask.setStatus(LoadingLayout.Success);
        // isMore false replaces the rows; true appends the new page after the rows already shown.
        if (!isMore) {
            newsList.clear();
        }
        // gather.getData() must be a non-null list; addAll throws a NullPointerException when
        // given null.
        newsList.addAll(gather.getData());
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(int code, String msg) {
        // Stop both spinners, since the failing request may have come from either gesture.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // The branch depends on page, not on code. After a failed load-more at page 3, page
        // returns to 2, so the next pull asks for 3 again and the rows already shown stay. While
        // page is 1, the error mask covers the content, and its reload starts again from
        // getConfig.
        if (page > 1) {
            // 下一页没取到：提示，下次还取这一页
            page--;
            Toasty.normal(getContext(), msg).show();
        } else {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(msg);
        }
    }

    @Override
    public void showMessage(List<MessageDetailBean> list) {
        // A new HomeMessagePop is built on each call, using the host activity and the given list.
        new HomeMessagePop(getActivity(), list).showPopupWindow();
    }

    /**
     * 按新闻类型打开对应页面（同实践首页的资讯行）
     */
    private void skip(NewsBean bean) {
        // Each type string maps to a route with its own extras; for example, type "2" passes id
        // and a section from getCatalogID. A type not listed here does nothing on tap.
        switch (bean.getType()) {
            case "1":
                Router.build("news_normal").with("id", bean.getID()).go(getContext());
                break;
            case "2":
                Router.build("news_picture").with("id", bean.getID()).with("section", bean.getCatalogID()).go(getContext());
                break;
            case "3":
                // Live rows pass the key newsId rather than id, plus liveType.
                Router.build("news_live").with("newsId", bean.getID()).with("liveType", bean.getLivetype()).go(getContext());
                break;
            case "4":
                // Ad rows pass the title and redirect URL as well as the id.
                Router.build("adv").with("id", bean.getID()).with("title", bean.getTitle()).with("url", bean.getRedirectURL()).go(getContext());
                break;
            case "5":
                Router.build("news_video").with("id", bean.getID()).go(getContext());
                break;
            case "8":
                // roomId goes to the route as an int, so the ID is parsed here and must be
                // numeric.
                Router.build("room_act").with("roomId", Integer.parseInt(bean.getID())).go(getContext());
                break;
            case "101":
                Router.build("news_catch").with("id", bean.getID()).go(getContext());
                break;
        }
    }
}
