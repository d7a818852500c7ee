/*
 * Shows a paged, vertical list of activities whose data comes from a presenter, and supports
 * pull-to-refresh, load-more and a retry mask. fromType picks both the presenter call and the item
 * layout: 0 is the plain list, 1 is the street list with the user name, and 2 is the org list.
 * Loading is deferred until the view is ready and the fragment is visible, and then it runs once.
 * The presenter answers through setList or setError, which close the refresh or load-more state
 * and advance the shared page counter. A login event on the bus reads the user name again and
 * reloads from page 1.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类的用途:志愿活动
 */

public class PracticeActFragment extends BaseFragment implements PracticeActContract.PracticeActView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Created once in onCreateView with this fragment as its view, so its results come back
     * through setList and setError.
     */
    private PracticeActPresenter mPresenter;

    /**
     * Caches the inflated root so that inflation, binding, bus registration and presenter creation
     * happen only once for each fragment instance.
     */
    private View view;
    /**
     * The next page to request. It starts at 1, is reset to 1 by reload, refresh and login, and is
     * raised by setList after each successful result. For example, after the first load it is 2,
     * so load-more asks for "2".
     */
    private int page = 1;
    private CommonAdapter commonAdapter;
    /**
     * The same list instance is handed to the adapter, so clear or addAll followed by
     * notifyDataSetChanged updates the rows, and item clicks index into it by position.
     */
    private List<PracticeAcitivityBean> mDataList = new ArrayList<>();

    private String userName;
    /**
     * Values other than 0, 1 or 2 make no request anywhere in this class but still get the
     * item_practice_activity layout.
     */
    private int fromType = 0;

    private String streetId;
    private String instId;

    /**
     * onCreateView overwrites this field, and instId and fromType, from the arguments on first
     * creation, so a setter call made before then does not last.
     */
    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * Keeps streetId, fromType and instId in the arguments, which the system keeps when it
     * recreates the fragment; onCreateView reads them into fields.
     */
    public static PracticeActFragment newInstance(String streetId, int fromType, String instId) {
        PracticeActFragment fragment = new PracticeActFragment();
        Bundle args = new Bundle();
        args.putString("streetId", streetId);
        args.putInt("fromType", fromType);
        args.putString("instId", instId);
        fragment.setArguments(args);
        return fragment;
    }


    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the cached view is returned unchanged, and no second bind or bus
        // registration takes place.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_practice_activity, null);
            ButterKnife.bind(this, view);
            streetId = getArguments().getString("streetId");
            fromType = getArguments().getInt("fromType");
            instId = getArguments().getString("instId");
            // Must be set before lazyLoad below, or the first visible load would be skipped.
            mIsPrepared = true;
            // Paired with the unregister in onDestroy; the registration lets getMessage receive
            // login events.
            BusFactory.getBus().register(this);
            mPresenter = new PracticeActPresenter(this);
            userName = (String) AppContext.getApp().getConValue("userName");
            // Covers a fragment that is already visible when its view is created;
            // setUserVisibleHint covers one that becomes visible later.
            lazyLoad();
        }
        return view;
    }

    /**
     * mIsPrepared means the views are bound and the presenter exists; mIsInited means loadData has
     * already run, so together they limit the first load to one run.
     */
    private boolean mIsPrepared;
    private boolean mIsInited;

    public void lazyLoad() {
        // For example, if the hint turns true before onCreateView, mIsPrepared is still false and
        // nothing happens; the call from onCreateView then does the load.
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
        // Set first so that later visibility changes skip loadData and do not rebuild the adapter
        // or listeners.
        mIsInited = true;

        // initView must come before setListener, because setListener attaches the click listener
        // to the adapter that initView creates.
        initView();

        setListener();

        // page is still 1 here and is sent as a string. With any other fromType nothing is
        // requested and the mask stays in Loading.
        switch (fromType) {
            case 0:
                mPresenter.getList(page + "");
                break;
            case 1:
                mPresenter.getStreetList(streetId, page + "", userName);
                break;
            case 2:
                mPresenter.getOrgList(streetId, page + "");
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so that getUserVisibleHint inside lazyLoad already returns the new
        // value.
        super.setUserVisibleHint(isVisibleToUser);
        //视图可见
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initView() {
        // The mask shows Loading until setList switches it to Success or setError switches it to
        // Error.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setEnableLoadMore(true);
        refresh.setNestedScrollingEnabled(true);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        int layoutId = R.layout.item_practice_act;

        // Types 1 and 2 share item_practice_act; type 0 and any other value use
        // item_practice_activity.
        switch (fromType) {
            case 0:
                layoutId = R.layout.item_practice_activity;
                break;
            case 1:
            case 2:
                layoutId = R.layout.item_practice_act;

                break;

            default:
                layoutId = R.layout.item_practice_activity;
                break;
        }

        commonAdapter = new CommonAdapter<PracticeAcitivityBean>(getContext(), layoutId, mDataList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(ViewHolder holder, PracticeAcitivityBean item, int position) {
                RoundedImageView cover = holder.getView(R.id.cover);
                // Glide is tied to the application context here rather than to the fragment.
                Glide.with(getContext().getApplicationContext())
                        .load(item.getLogo())
                        .apply(new RequestOptions()
                                .error(R.drawable.cover_large_default)
                                .placeholder(R.drawable.cover_large_default))
                        .into(cover);

                TextView title = holder.getView(R.id.title);
                TextView address = holder.getView(R.id.address);
                TextView endTime = holder.getView(R.id.end_time);
                TextView serviceTime = holder.getView(R.id.service_time);
                TextView loveValue = holder.getView(R.id.love_counts);
                TextView personTxt = holder.getView(R.id.person_txt);
                TextView personNum = holder.getView(R.id.person_num);

                ImageView status = holder.getView(R.id.status);

                TextView tag = holder.getView(R.id.tag);
                // Type names are joined with "、"; for example, names A and B give "A、B". With no
                // types the tag is made INVISIBLE, so it keeps its space in the row.
                if (item.getTypes() != null && item.getTypes().size() > 0) {
                    tag.setVisibility(View.VISIBLE);
                    //活动类型
                    StringBuilder tagName = new StringBuilder("");

                    for (int i = 0; i < item.getTypes().size(); i++) {
                        if (i == 0) {
                            tagName.append(item.getTypes().get(i).getName());
                        } else {
                            tagName.append("、").append(item.getTypes().get(i).getName());
                        }
                    }
                    holder.setText(R.id.tag, tagName.toString());
                } else {
                    tag.setVisibility(View.INVISIBLE);
                }

                title.setText(item.getName());
                address.setText("地址：" + item.getAddress());
                endTime.setText("招募截止：" + DateUtils.practiceSignFormat(item.getEndTime()));
                // Empty registration start or deadline values are replaced by "" before
                // formatting. The shown service time is built from the registration fields, not
                // from the end time used above.
                serviceTime.setText("服务时间：" + DateUtils.practiceServiceFormat(StringUtils.isEmpty(item.getRegistrationStart()) ? "" : item.getRegistrationStart()) + " -" + DateUtils.practiceServiceFormat(StringUtils.isEmpty(item.getRegistrationDeadline()) ? "" : item.getRegistrationDeadline()));
                loveValue.setText(item.getScore() + "分");

                personNum.setText(item.getVolunteerNum() + "/" + item.getQuantityDemanded());

                // Every branch sets all colors and the status icon because rows are recycled, and
                // a row last bound to an END item must be reset. END uses the 60per colors and the
                // end icon, NOT_BEGIN uses the forecast icon, and every other status uses the on
                // icon.
                switch (item.getStatus()) {
                    case "RECRUIT":
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        tag.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_on_icon)
                                .into(status);
                        break;
                    case "BEGINNING":
                        //  进行中
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        tag.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_on_icon)
                                .into(status);
                        break;
                    case "NOT_BEGIN":
                        //  未开始
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        tag.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_forecast_icon)
                                .into(status);
                        break;
                    case "SERVICE":
                        //  进行中
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        tag.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_on_icon)
                                .into(status);
                        break;
                    case "END":
                        //  已完结
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1_60per));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        personNum.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        tag.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_end_icon)
                                .into(status);
                        break;
                    default:
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        tag.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_on_icon)
                                .into(status);
                        break;
                }

            }
        };

        recycleView.setAdapter(commonAdapter);

    }

    private void setListener() {
        // The retry button restarts from page 1 with the same source that loadData used.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                switch (fromType) {
                    case 0:
                        mPresenter.getList(page + "");
                        break;
                    case 1:
                        mPresenter.getStreetList(streetId, page + "", userName);
                        break;
                    case 2:
                        mPresenter.getOrgList(streetId, page + "");
                        break;
                }
            }
        });


        // Pull-to-refresh also restarts from page 1; setList then replaces the list when the
        // presenter reports that the result is not a load-more.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                switch (fromType) {
                    case 0:
                        mPresenter.getList(page + "");
                        break;
                    case 1:
                        mPresenter.getStreetList(streetId, page + "", userName);
                        break;
                    case 2:
                        mPresenter.getOrgList(streetId, page + "");
                        break;
                }
            }
        });

        // page is not changed here, because setList has already advanced it past the last
        // delivered page, and a failed load-more leaves it unchanged so that the same page is
        // asked for again.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                switch (fromType) {
                    case 0:
                        mPresenter.getList(page + "");
                        break;
                    case 1:
                        mPresenter.getStreetList(streetId, page + "", userName);
                        break;
                    case 2:
                        mPresenter.getOrgList(streetId, page + "");
                        break;
                }
            }
        });

        // Opens the detail route with the clicked item's id and name, taken from mDataList by
        // position, together with the current userName and instId.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Router.build("practice_act_detail")
                        .with("id", mDataList.get(position).getId() + "")
                        .with("userName", userName)
                        .with("instId", instId)
                        .with("title", mDataList.get(position).getName())
                        .go(PracticeActFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void setList(List<PracticeAcitivityBean> list, boolean isLoadMore) {
        // Restores the retry text that the reload and refresh listeners replaced with "加载中...".
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Raised on every success, refreshes included: a refresh asks for 1 and leaves page at 2.
        // An empty list still advances it.
        page++;
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // Only a non-load-more result clears old rows, so a refresh replaces the list and a
            // load-more appends to it.
            mDataList.clear();
        }

        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String errMsg, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more only closes the footer; the rows and mask stay as they are and page
        // is not advanced.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A failed first load or refresh covers the list with the error mask.
            loadMask.setStatus(LoadingLayout.Error);

            // Lost connectivity is checked first; otherwise a message containing "暂无" is shown
            // with the empty-content image and any other message with the error image.
            if (!NetUtil.isNetworkAvalible(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (errMsg.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(errMsg);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(errMsg);
                }
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the single registration made in onCreateView.
        BusFactory.getBus().unregister(this);
    }

    /**
     * After a login, the user name is read again and a loaded list is reloaded from page 1, because
     * the street list depends on the user name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage event) {
        if (event != null) {
            userName = (String) AppContext.getApp().getConValue("userName");
            // Reset before the early return as well, so that the first load made by lazyLoad also
            // starts from page 1.
            page = 1;
            // Before the first visible load there is no adapter yet; lazyLoad then asks for the
            // list with this user name.
            if (!mIsInited) {
                return;
            }
            // The same three-way choice as loadData; its result comes back through setList or
            // setError.
            switch (fromType) {
                case 0:
                    mPresenter.getList(page + "");
                    break;
                case 1:
                    mPresenter.getStreetList(streetId, page + "", userName);
                    break;
                case 2:
                    mPresenter.getOrgList(streetId, page + "");
                    break;
            }

        }
    }
}
