/*
 * Shows one column's news list below a cover-image header. onCreate reads the column id, title and
 * cover from the launching intent, builds the header and the multi-type adapter, and asks
 * NewsListPresenter for the first batch. The presenter answers through the
 * NewsListContract.NewsListView callbacks. setDatas passes each batch to setNews, which gives
 * every item a style, moves the paging cursor forward and turns each item into a GlobalNewsBean
 * for the adapter. Pull-to-refresh and reload reset the cursor before they ask, while load-more
 * reuses the cursor left by the last batch. Every error callback also stops both refresh spinners.
 */
package com.ixnevex.cloud.webtv.yunshang.news.column.detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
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
import com.ixnevex.cloud.webtv.yunshang.entity.NewsStyleBean;
import com.ixnevex.cloud.webtv.yunshang.news.newslist.NewsListContract;
import com.ixnevex.cloud.webtv.yunshang.news.newslist.NewsListPresenter;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏详情
 */
@Route("column_detail")
public class ColumnNewsDetailActivity extends BaseActivity implements NewsListContract.NewsListView {

    /**
     * The four view fields below are null until ButterKnife.bind runs in onCreate, so nothing may
     * touch them before setContentView and bind.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Has one delegate per row layout and reads mDataList directly, so changes to that list show
     * up after the wrapper is notified.
     */
    private MultiItemTypeAdapter<GlobalNewsBean> mAdapter;
    /**
     * The RecyclerView is given this wrapper, not mAdapter, so row 0 is the header and every data
     * row sits one position later.
     */
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private NewsListPresenter mPresenter;
    /**
     * Backing list shared by the adapter. setDatas clears it on refresh and setNews appends each
     * converted batch.
     */
    private List<GlobalNewsBean> mDataList = new ArrayList<>();
    /**
     * Cursor used when the section id is below 1000000. "0" starts from the top, then it holds the
     * last loaded item's ID, or "-1" after an empty batch.
     */
    private String newsId = "0";
    private String sectionId;
    private int page = 1;        //请求页数，默认为1
    private String mTitle;
    private String logo;
    /**
     * Positions within one batch, counted from 1, that take a per-position style from
     * styleBeanList. It stays null when no style list is configured.
     */
    private int[] pos;
    /**
     * Index into pos of the last match found by isSpecial. setNews turns it into an index into
     * styleBeanList.
     */
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_news_detail);
        ButterKnife.bind(this);
        //白色状态栏，深色状态栏图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // setStatusBarColor only takes effect with this flag. The light-status-bar flag needs
            // API 23, which is why the block is gated on M.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The id must parse as an int, because every request path calls Integer.parseInt on it to
        // choose the paging mode.
        sectionId = getIntent().getStringExtra("id");
        mTitle = getIntent().getStringExtra("title");
        logo = getIntent().getStringExtra("cover");
        mPresenter = new NewsListPresenter(this);
        initView();
        setListener();
    }

    private void initView() {
        // The mask stays in the loading state until setDatas or one of the error callbacks changes
        // it.
        loadMask.setStatus(LoadingLayout.Loading);
        title.setText(mTitle);
        // Inflated without a parent, then added as the wrapper's only header, so it always
        // occupies adapter position 0.
        View header = LayoutInflater.from(this).inflate(R.layout.header_column_detail, null);
        ImageView pic = header.findViewById(R.id.cover);
        Glide.with(this).load(logo)
                .apply(new RequestOptions().error(R.drawable.cover_large_default)
                        .placeholder(R.drawable.cover_large_default))
                .into(pic);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        List<NewsStyleBean> styleBeanList = (List<NewsStyleBean>) ((AppContext) getApplication()).getConfData().get("styleBeanList");
        boolean style = (boolean) ((AppContext) getApplication()).getConValue("globalStyle");
        // With globalStyle on, entry 0 of the style list is left out, so pos[k] belongs to list
        // entry k+1. setNews makes up for this with position++. Entries whose position is 0 leave
        // a 0 slot, which never matches because isSpecial compares against index + 1, and that is
        // at least 1.
        if (style) {
            if (styleBeanList != null && styleBeanList.size() > 0) {
                pos = new int[styleBeanList.size() - 1];   //跳过第一项
                for (int i = 1; i < styleBeanList.size(); i++) {
                    if (styleBeanList.get(i).getPosition() != 0) {
                        pos[i - 1] = styleBeanList.get(i).getPosition();
                    }
                }
            }
        } else {
            // Without globalStyle, list entries map one-to-one. For example, positions [3, 7] make
            // the 3rd and 7th items of every batch special.
            if (styleBeanList != null && styleBeanList.size() > 0) {
                pos = new int[styleBeanList.size()];
                for (int i = 0; i < styleBeanList.size(); i++) {
                    pos[i] = styleBeanList.get(i).getPosition();
                }
            }
        }

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                1, ContextCompat.getColor(this, R.color.global_gray_lv4)));
        // Each delegate decides which GlobalNewsBean rows it renders. Registration order decides
        // which delegate is asked first.
        mAdapter = new MultiItemTypeAdapter<GlobalNewsBean>(this, mDataList);
        mAdapter.addItemViewDelegate(new ItemAdvCommon(this));
        mAdapter.addItemViewDelegate(new ItemAdvGroup(this));
        mAdapter.addItemViewDelegate(new ItemAdvLarge(this));
        mAdapter.addItemViewDelegate(new ItemCatchNews(this));
        mAdapter.addItemViewDelegate(new ItemCommonLarge(this));
        mAdapter.addItemViewDelegate(new ItemCommonRight(this));
        mAdapter.addItemViewDelegate(new ItemCommonLeft(this));
        mAdapter.addItemViewDelegate(new ItemGoodLife(this));
        mAdapter.addItemViewDelegate(new ItemNoPicture());
        mAdapter.addItemViewDelegate(new ItemPicture(this));
        mAdapter.addItemViewDelegate(new ItemTitleNews(this));
        mAdapter.addItemViewDelegate(new ItemTopNews(this));
        mAdapter.addItemViewDelegate(new ItemTopNoPicture(this));
        mAdapter.addItemViewDelegate(new ItemVideoLarge(this));
        mAdapter.addItemViewDelegate(new ItemVideoLeft(this));
        mAdapter.addItemViewDelegate(new ItemVideoRight(this));
        mAdapter.addItemViewDelegate(new ItemSmallVideo(this));
        mAdapter.addItemViewDelegate(new ItemUnion(this));
        mAdapter.addItemViewDelegate(new ItemCommonThreePics(this));
        mAdapter.addItemViewDelegate(new ItemCommonThreePics(this));
        mAdapter.addItemViewDelegate(new ItemOtherAdv(this));
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        mHeaderAndFooterWrapper.addHeaderView(header);
        recycleView.setAdapter(mHeaderAndFooterWrapper);
        // Sections with id 1000000 or more are paged by page number, starting at "1". Lower ids
        // are paged by the newsId cursor, starting at "0". The three listeners below repeat this
        // choice.
        int id = Integer.parseInt(sectionId);
        if (id >= 1000000) {
            mPresenter.getDatas(sectionId, page + "");
        } else {
            mPresenter.getDatas(sectionId, newsId);
        }
    }

    private void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting both cursors makes the request start over. The presenter then reports
                // isLoadMore false, so setDatas clears the old rows.
                page = 1;
                newsId = "0";
                int id = Integer.parseInt(sectionId);
                if (id >= 1000000) {
                    mPresenter.getDatas(sectionId, page + "");
                } else {
                    mPresenter.getDatas(sectionId, newsId);
                }
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: the request uses whatever setNews left behind. For example, after
                // two page-mode batches it sends page "3".
                int id = Integer.parseInt(sectionId);
                if (id >= 1000000) {
                    mPresenter.getDatas(sectionId, page + "");
                } else {
                    mPresenter.getDatas(sectionId, newsId);
                }
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows a loading text while the request runs. Every view callback sets
                // it back to the retry text.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                newsId = "0";
                int id = Integer.parseInt(sectionId);
                if (id >= 1000000) {
                    mPresenter.getDatas(sectionId, page + "");
                } else {
                    mPresenter.getDatas(sectionId, newsId);
                }
            }
        });

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position 0 is the header, which has no bean. Other positions are shifted down by
                // one to index mDataList.
                if (position != 0) {
                    GlobalNewsBean bean = mDataList.get(position - 1);
                    ItemSkipUtils.getInstance().itemSkip(bean, ColumnNewsDetailActivity.this, view);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setDatas(List<NewsBean> list, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        setNews(list);
    }

    private void setNews(List<NewsBean> datas) {
        boolean commonStyle;
        int common, video;
        List<GlobalNewsBean> data = new ArrayList<>();
        // If a global style value is missing or has the wrong type, the cast throws. Every item
        // then falls back to style 0 with no global style.
        try {
            commonStyle = (boolean) ((AppContext) getApplication()).getConValue("globalStyle");
            common = (int) ((AppContext) getApplication()).getConValue("globalCommon");
            video = (int) ((AppContext) getApplication()).getConValue("globalVideo");
        } catch (Exception e) {
            commonStyle = false;
            common = 0;
            video = 0;
        }

        // First pass: items whose 1-based position is listed in pos get that entry's styles, and
        // the rest get the global defaults. Positions restart at 1 for each batch, so load-more
        // pages reuse the same special slots.
        for (int i = 0; i < datas.size(); i++) {
            if (isSpecial(i)) {              //该位置有单独配置的风格
                if (commonStyle) {
                    // Undoes the skipped first entry. For example, with list positions [_, 3, 7]
                    // and globalStyle on, pos is [3, 7]. Item index 2 matches pos[0], and
                    // position++ reads list entry 1.
                    position++;
                }
                List<NewsStyleBean> styleBeanList = (List<NewsStyleBean>) ((AppContext) getApplication()).getConfData().get("styleBeanList");
                datas.get(i).setCommonStyle(styleBeanList.get(position).getCommonStyle());
                datas.get(i).setVideoStyle(styleBeanList.get(position).getVideoStyle());
            } else {
                datas.get(i).setCommonStyle(common);
                datas.get(i).setVideoStyle(video);
            }
        }

        // Moves the cursor on before conversion. Page mode counts up (1 becomes 2 after the first
        // batch). Cursor mode takes the last item's ID. An empty batch asks for index -1, which
        // lands in the catch and gives "-1". Because this runs before the second loop, the roomId
        // swap for type "8" never reaches the cursor.
        if (Integer.parseInt(sectionId) >= 1000000) {
            page++;
        } else {
            try {
                newsId = datas.get(datas.size() - 1).getID();
            } catch (Exception e) {
                newsId = "-1";
            }
        }

        for (int i = 0; i < datas.size(); i++) {
            NewsBean bean = datas.get(i);
            // The default comes from the logo URL. The multi-image branches below override it from
            // the image count.
            boolean isPicturesSuccess = StringUtils.isPictureSuccess(bean.getLogo());
            String type = "", image = "", image2 = "", image3 = "";
            int topCommonStyle = 0;
            // Maps the incoming type to the display type: 1→1, 2→2, 3→9, 4→8, 5→3, 8→5, 101→10.
            // Any other value leaves type empty and style 0.
            switch (bean.getType()) {
                case "1":
                    // A flag of 0 or any unknown value keeps the item's own commonStyle. Flag 1
                    // forces style 4 and copies up to three image URLs. Flag 2 forces style 3.
                    switch (bean.getPluralPicsFlag()) {
                        case 0:
                            topCommonStyle = bean.getCommonStyle();
                            type = "1";
                            break;
                        case 1:
                            // Only the first three images are used. An empty image list marks the
                            // pictures as failed even when the logo is valid.
                            if (bean.getImagess().size() == 1) {
                                image = bean.getImagess().get(0).getImageUrlString();
                                isPicturesSuccess = true;
                            } else if (bean.getImagess().size() == 2) {
                                image = bean.getImagess().get(0).getImageUrlString();
                                image2 = bean.getImagess().get(1).getImageUrlString();
                                isPicturesSuccess = true;
                            } else if (bean.getImagess().size() >= 3) {
                                image = bean.getImagess().get(0).getImageUrlString();
                                image2 = bean.getImagess().get(1).getImageUrlString();
                                image3 = bean.getImagess().get(2).getImageUrlString();
                                isPicturesSuccess = true;
                            } else {
                                isPicturesSuccess = false;
                            }
                            type = "1";
                            topCommonStyle = 4;
                            break;
                        case 2:
                            type = "1";
                            topCommonStyle = 3;
                            break;
                        default:
                            topCommonStyle = bean.getCommonStyle();
                            type = "1";
                            break;
                    }
                    break;
                case "2":
                    if (bean.getImagess().size() == 1) {
                        image = bean.getImagess().get(0).getImageUrlString();
                        isPicturesSuccess = true;
                    } else if (bean.getImagess().size() == 2) {
                        image = bean.getImagess().get(0).getImageUrlString();
                        image2 = bean.getImagess().get(1).getImageUrlString();
                        isPicturesSuccess = true;
                    } else if (bean.getImagess().size() >= 3) {
                        image = bean.getImagess().get(0).getImageUrlString();
                        image2 = bean.getImagess().get(1).getImageUrlString();
                        image3 = bean.getImagess().get(2).getImageUrlString();
                        isPicturesSuccess = true;
                    } else {
                        isPicturesSuccess = false;
                    }
                    type = "2";
                    break;
                case "3":
                    type = "9";
                    break;
                case "4":
                    type = "8";
                    break;
                case "5":
                    // Video items take the per-item videoStyle set in the first pass instead of
                    // commonStyle.
                    topCommonStyle = bean.getVideoStyle();
                    type = "3";
                    break;
                case "8":
                    // From here on the bean's ID is the room id, so the converted row and any
                    // click on it use the room id.
                    bean.setID(bean.getRoomId());//使用roomId作为ID
                    type = "5";
                    break;
                case "101":
                    type = "10";
                    break;
            }
            // The hit count arrives as a string and is parsed as an int here.
            GlobalNewsBean globalNewsBean = new GlobalNewsBean(
                    bean.getTitle(),
                    bean.getID(),
                    bean.getRedirectURL(),
                    bean.getLogo(),
                    topCommonStyle,
                    bean.getPublishDate(),
                    type,
                    Integer.parseInt(bean.getHitCount()),
                    bean.getSource(),
                    bean.getCatalogID(),
                    isPicturesSuccess,
                    image,
                    image2,
                    image3,
                    bean.getLivetype(),
                    bean.getCommentCount());
            data.add(globalNewsBean);
        }
        // The batch is added only after every item has been converted. The wrapper is notified
        // because it is the adapter attached to the view.
        mDataList.addAll(data);
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    /**
     * Takes a 0-based batch index and looks for index + 1 in pos with a linear scan, keeping the
     * first match in position. It resets position to 0 on every call. A null pos throws inside the
     * try and counts as not special. For example, pos [3, 7] with index 6 gives true and position
     * 1.
     */
    private boolean isSpecial(int index) {
        position = 0;
        try {
            for (int i = 0; i < pos.length; i++) {
                if (pos[i] == (index + 1)) {
                    position = i;
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void setEmpty(String emptyText) {
        // Every presenter callback stops both spinners, because it cannot tell whether the request
        // came from refresh or load-more.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setEmptyText(emptyText);
        // Replaces the list with the empty view. Reload from here restarts at the first page.
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void setNetError(String netError) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setNoNetworkText(netError);
        // Shows the no-network view, whose reload button goes through the onReload path above.
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showMessage(String message) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // Only shows a toast, so the mask and the rows already loaded stay as they are.
        Toasty.normal(this, message, Toast.LENGTH_SHORT).show();
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showLog(String message) {
        // Stops the spinners and resets the button text without showing anything to the user.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void setError(String errorText) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setErrorText(errorText);
        // Shows the error view over the list. Reload from there resets both cursors.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * The header-count and advertisement callbacks do nothing on this screen.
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
