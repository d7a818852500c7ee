/*
 * Shows the detail page of one street. It reads a title and two ids from the launching intent,
 * asks StreetDetailPresenter to load the street by its streetId, and fills the page when the
 * presenter calls setDetail or setError back. While the page loads or after a failure, the
 * LoadingLayout mask covers it, and its reload button repeats the same request. A successful load
 * fills a horizontal strip of album thumbnails, a summary, a score, and a ViewPager whose first
 * tab is always the service-project list, with one more tab for each catalog in the result.
 * mPhotoList is shared by the thumbnail adapter and both image-browser entry points.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAlbumBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.news.newslist.NewListFragment;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.PracticeActFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.view.expandableView.text.ExpandableTextView;
import com.ixnevex.cloud.webtv.yunshang.view.imagebrowser.MNImageBrowser;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under a router path, so other screens open it by that name and supply the intent
 * extras read in onCreate; any missing extra is read as null.
 */
@Route("practice_street_detail")
public class StreetDetailActivity extends BaseActivity implements StreetDetailContract.StreetDetailView {
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.summary)
    ExpandableTextView summary;
    @BindView(R.id.exhibition_rv)
    RecyclerView exhibitionRv;
    @BindView(R.id.exhibition_layout)
    CardView exhibitionLayout;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_error_back)
    ImageView btnErrorBack;


    /**
     * Intent extras read once in onCreate: titleName fills the toolbar title, streetId is the id
     * sent to the presenter on every load, and instId is only passed on to the first tab's
     * fragment.
     */
    private String titleName,instId,streetId;
    private StreetDetailPresenter mPresenter;
    /**
     * Backing list owned by this activity and handed to commonAdapter, so it is refilled in place
     * rather than replaced; the adapter shows each album's thumb path, while both click handlers
     * read the full image paths from it.
     */
    private List<PracticeAlbumBean> mPhotoList = new ArrayList<>();
    private CommonAdapter commonAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_street_detail);
        // Binding must run after setContentView and before initView, which already uses the bound
        // views.
        ButterKnife.bind(this);
        // white status bar with dark icons
        if(Build.VERSION.SDK_INT>=23){
            // The light status-bar flag exists only from API 23, so older devices keep their
            // default status bar.
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        titleName= getIntent().getStringExtra("title");
        instId=getIntent().getStringExtra("id");
        streetId=getIntent().getStringExtra("streetId");
        // The presenter builds its own model, so this one call sets up the whole view, presenter
        // and model chain; it must exist before setListener, whose reload handler uses it.
        mPresenter =new StreetDetailPresenter(this);
        initView();
        setListener();

        // First load; the mask stays in the Loading state set by initView until setDetail or
        // setError is called back.
        mPresenter.getDetail(streetId);
    }

    /**
     * Puts the mask in Loading and hides the error-page back button until an error shows. It also
     * creates commonAdapter, which must exist before setListener attaches a click handler to it.
     */
    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        btnErrorBack.setVisibility(View.GONE);
        title.setText(titleName);
        setSupportActionBar(toolbar);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        exhibitionRv.setLayoutManager(lm);
        // Each row loads the album's thumbnail path into a rounded image, showing a default cover
        // until the image arrives.
        commonAdapter=new CommonAdapter<PracticeAlbumBean>(this,R.layout.item_practice_street_albums,mPhotoList) {
            @Override
            protected void convert(ViewHolder holder, PracticeAlbumBean practiceAlbumBean, int position) {
                RoundedImageView cover=holder.getView(R.id.cover);
                Glide.with(StreetDetailActivity.this).load(practiceAlbumBean.getThumbPath())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(cover);
            }
        };
        exhibitionRv.setAdapter(commonAdapter);
    }

    private void setListener() {
        //error页的点击事件
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
            // The button shows a loading label while the retry runs; setDetail and setError both
            // set the retry text back.
            loadMask.setReloadButtonText("加载中...");
            mPresenter.getDetail(streetId);
            }
        });

        // Tapping a thumbnail opens the browser on the image paths of every album, starting at the
        // tapped position, so the same index serves both the adapter and imgList.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ArrayList<String> imgList = new ArrayList<>();
                for (int i = 0; i < mPhotoList.size(); i++) {
                    imgList.add(mPhotoList.get(i).getImagePath());
                }
                MNImageBrowser.showImageBrowser(StreetDetailActivity.this, view, position, imgList);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }


    /**
     * Called back through the presenter when the request returns code 200. Besides showing the
     * content, it builds a new pager adapter and tabs each time, so a successful reload replaces
     * every tab.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setDetail(PracticeListBean data) {
        btnErrorBack.setVisibility(View.GONE);
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        // With no albums the whole exhibition card is hidden. Otherwise the shared list is
        // refilled and the adapter is notified, which works because the adapter holds this same
        // list object.
        if(data.getAlbums()!=null&&data.getAlbums().size()>0){
            exhibitionLayout.setVisibility(View.VISIBLE);
            mPhotoList.clear();
            mPhotoList.addAll(data.getAlbums());
            commonAdapter.notifyDataSetChanged();
        }else{
            exhibitionLayout.setVisibility(View.GONE);
        }

        summary.setText(data.getInformation());
        Typeface typeface= Typeface.createFromAsset(getAssets(),"fonts/ReductoCondSSK.ttf");
        score.setTypeface(typeface);
        // Appending an empty string turns the score into text, so a score of 8 shows as "8".
        score.setText(data.getScore()+"");

        // Titles and fragments are built as parallel lists. Index 0 is always the service-project
        // tab, and catalog i lands at index i+1, so two catalogs give three tabs.
        List<String> catName=new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        catName.add("服务项目");
        fragmentList.add(PracticeActFragment.newInstance(streetId,1,instId));
        if(data.getCatalogs()!=null&&data.getCatalogs().size()>0){
            for (int i = 0; i < data.getCatalogs().size(); i++) {
                catName.add(data.getCatalogs().get(i).getCatalogName());
                fragmentList.add(NewListFragment.newInstance(data.getCatalogs().get(i).getCatalogId()));
            }
        }

        viewPager.setAdapter(new Adapter(getSupportFragmentManager(), fragmentList, catName));
        tabLayout.setViewPager(viewPager);
        // Only the first tab's title is made bold, and only after setViewPager has created the
        // title views.
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

    }

    /**
     * Picks the error picture by cause. A missing network wins whatever the message says.
     * Otherwise a message containing "暂无", which the model sends for response code 202, shows the
     * empty-content picture, and any other message shows the generic error picture. The error back
     * button is shown here and hidden again by setDetail.
     */
    @Override
    public void setError(String msg) {
        btnErrorBack.setVisibility(View.VISIBLE);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if(msg.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(msg);
        } else{
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(msg);
        }
    }

    /**
     * The generated binding wires this to the error-page back button and to the "more" view of the
     * exhibition card; "more" opens the image browser on all album images, starting from the
     * first.
     */
    @OnClick({R.id.exhibition_more,R.id.btn_error_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_error_back://添加错误页返回按钮的点击事件
                finish();
                break;
            case R.id.exhibition_more:
                ArrayList<String> imgList = new ArrayList<>();
                for (int i = 0; i < mPhotoList.size(); i++) {
                    imgList.add(mPhotoList.get(i).getImagePath());
                }
                MNImageBrowser.showImageBrowser(this, view, 0, imgList);
                break;
        }
    }

    /**
     * initView made the toolbar the action bar, so its home button arrives here and acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (android.R.id.home == id) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Pager adapter over the parallel fragment and title lists built in setDetail. The two lists
     * must be the same length, because getCount uses only the fragment list while getPageTitle
     * reads the title list at the same position.
     */
    class Adapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;
        private List<String> names;


        public Adapter(FragmentManager fm, List<Fragment> fragmentList, List<String> names) {
            super(fm);
            this.fragmentList = fragmentList;
            this.names = names;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names.get(position);
        }

    }
}
