/*
 * Shows an institution's sub-areas as a vertical tab strip linked to a vertical pager of
 * SubStreetFragment pages. Loading is lazy: onCreateView inflates once and marks the fragment
 * prepared, and lazyLoad asks the presenter for the list only once the fragment is both prepared
 * and visible, with mIsInited making that happen a single time. The presenter answers through
 * setList, which builds the tabs and pages, or setError, which puts the loading mask into an error
 * state whose reload button repeats the request. Selecting a tab moves the pager, and swiping the
 * pager selects the tab.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.news.union.town2.Town2ListPagerAdapter;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.fragment.SubStreetFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.QTabView;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.TabAdapter;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.TabView;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalTabLayout;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalViewPager;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SubStreetMainFragment extends BaseFragment implements SubStreetMainContract.SubStreetMainView {

    /**
     * Set when loadData runs, so later visibility changes never start another load.
     */
    private boolean mIsInited;
    /**
     * True once the view is inflated and bound. lazyLoad checks it because setUserVisibleHint can
     * fire before onCreateView.
     */
    private boolean mIsPrepared;

    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;
    @BindView(R.id.verticalviewpager)
    VerticalViewPager verticalViewPager;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    private View view;
    private SubStreetMainPresenter mPresenter;
    /**
     * Tab titles, built in setList. The tab listener reads its size, so it stays null until the
     * first successful load.
     */
    private List<String> nameList;
    private String instId;

    /**
     * Pages at the pager's edges shrink to at most 75% size and fade to 75% opacity in the
     * transformer set up in setList.
     */
    private static final float MIN_SCALE = 0.75f;
    private static final float MIN_ALPHA = 0.75f;

    public void setInstId(String instId) {
        this.instId = instId;
    }

    @Override
    @SuppressLint("InflateParams")
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept and returned on later calls. Binding, presenter creation and
        // lazyLoad therefore happen only for the first inflation.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_substreet_main, null);
            ButterKnife.bind(this, view);
            instId = getArguments().getString("id");
            mIsPrepared = true;
            mPresenter = new SubStreetMainPresenter(this);
            lazyLoad();
        }
        return view;
    }

    public static SubStreetMainFragment newInstance(String id) {

        final SubStreetMainFragment fragment = new SubStreetMainFragment();
        // The id is kept in the arguments, which the system keeps when it recreates the fragment;
        // onCreateView reads it into instId, which every request, page and search below uses.
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    public void lazyLoad() {

        // Three conditions must hold: visible to the user, view prepared, and not yet loaded. The
        // visible hint defaults to true, so when the activity adds this fragment directly, the
        // load starts from onCreateView. If the hint arrives before inflation, the call returns
        // here and the load runs later from onCreateView.
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {

            return;
        }
        loadData();
    }

    private void loadData() {
        // The flag is set before the request goes out, so visibility changes while the request is
        // pending don't start a second one.
        mIsInited = true;
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initView() {
        // The mask shows its loading state until setList or setError changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getList(instId);

    }

    private void setListener() {

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // While retrying, the reload button shows a loading label. setList and setError
                // put the retry label back.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getList(instId);
            }
        });

        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                verticalViewPager.setCurrentItem(position);
                // The selected tab gets the base color and every other index is repainted white,
                // so exactly one tab is highlighted at a time.
                for (int i = 0; i < nameList.size(); i++) {
                    if (i == position) {
                        tab.setBackgroundColor(ContextCompat.getColor(getContext(),
                                R.color.global_base));
                    } else {
                        tablayout.getTabAt(i).setBackgroundColor(ContextCompat.getColor(getContext(),
                                R.color.white));
                    }
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });

        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a page selects the matching tab, keeping the strip in step with the
                // pager.
                tablayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.search_txt) //检索栏
    public void onViewClicked() {
        // Opens the search screen through the router, passing the same institution id.
        Router.build("practice_search")
                .with("id", instId)
                .go(this);
    }

    @Override
    public void setList(List<PracticeListBean> beanList) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // Two fixed tabs always come first: one paged with type "2" and one with type "1", both
        // for instId. Each returned item then adds a tab named after it, whose page uses the
        // item's own id with type "1". For example, three items give five tabs. nameList and
        // fragmentList grow together, so tab i always matches page i.
        nameList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        nameList.add("实践中心");
        nameList.add("实践所");
        fragmentList.add(SubStreetFragment.newInstance(instId, "2"));
        fragmentList.add(SubStreetFragment.newInstance(instId, "1"));
        for (int i=0;i<beanList.size();i++){

            nameList.add(beanList.get(i).getName());
            // getId() + "" turns the item id into the String that SubStreetFragment.newInstance
            // takes.
            fragmentList.add(SubStreetFragment.newInstance(beanList.get(i).getId() + "", "1"));
        }

        tablayout.setTabAdapter(new MyTabAdapter(nameList));
        // Tab 0 starts highlighted to match the pager's first page. A failure here is only logged.
        try {
            tablayout.getTabAt(0).setBackgroundColor(ContextCompat.getColor(getContext(),
                    R.color.global_base));
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < nameList.size(); i++) {
            // Gives every tab 100 px of padding above and below.
            tablayout.getTabAt(i).setPadding(0, 100, 0, 100);
        }
        // The pages are children of this fragment through getChildFragmentManager, not of the
        // activity.
        final Town2ListPagerAdapter mAdapter = new Town2ListPagerAdapter(
                getChildFragmentManager(), fragmentList);
        mAdapter.setData(nameList);
        verticalViewPager.setAdapter(mAdapter);
        verticalViewPager.setPageMargin(
                getResources().getDimensionPixelSize(R.dimen.pagemargin));
        verticalViewPager.setPageMarginDrawable(
                new ColorDrawable(ContextCompat.getColor(getContext(),
                        R.color.white)));
        verticalViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

                int pageWidth = page.getWidth();
                int pageHeight = page.getHeight();
                // position is a page's offset from the current page: 0 is centered, -1 one page
                // above, 1 one page below. Pages beyond one page away are made fully transparent.
                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen above.
                    page.setAlpha(0);

                } else if (position <= 1) { // [-1,1]

                    // At position 0.1 the scale is max(0.75, 0.9) = 0.9. From |position| 0.25
                    // outward the scale stays at the 0.75 floor.
                    float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                    // vertMargin and horzMargin are half the height and width lost to scaling.
                    // With height 1000, width 600 and scale 0.9, they are 50 and 30, so a page
                    // above shifts 50 - 15 = 35 px down and a page below 35 px up, toward the
                    // current page.
                    float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                    if (position < 0) {
                        page.setTranslationY(vertMargin - horzMargin / 2);
                    } else {
                        page.setTranslationY(-vertMargin + horzMargin / 2);
                    }

                    // Scale the page down (between MIN_SCALE and 1)
                    page.setScaleX(scaleFactor);
                    // Because MIN_ALPHA equals MIN_SCALE, the alpha formula below works out to the
                    // scale itself. For example, scale 0.9 gives 0.75 + 0.15 / 0.25 * 0.25 = 0.9.
                    page.setScaleY(scaleFactor);

                    // Fade the page relative to its size.
                    page.setAlpha(MIN_ALPHA +
                            (scaleFactor - MIN_SCALE) /
                                    (1 - MIN_SCALE) * (1 - MIN_ALPHA));

                } else { // (1,+Infinity]
                    // This page is way off-screen below.
                    page.setAlpha(0);
                }
            }
        });

    }

    @Override
    public void setError(String message) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");

        // The network check comes first, so being offline always shows the network error whatever
        // the message says. After that, messages containing "暂无" (the model's empty-result text)
        // get the empty image, and any other message gets the generic error image.
        if (!NetUtil.isNetworkAvalible(getContext())) {

            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if (message.contains("暂无")) {

            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(message);
        } else {

            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(message);
        }
    }

    /**
     * Supplies one text-only tab per title, with no icon, badge or background resource. getTitle
     * passes two text colors, white and a dark tone, to QTabView.
     */
    class MyTabAdapter implements TabAdapter {
        List<String> titles;

        MyTabAdapter(List<String> titles) {
            this.titles = titles;
        }

        public void setTitles(List<String> titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public QTabView.TabTitle getTitle(int position) {
            return new QTabView.TabTitle.Builder(getActivity())
                    .setContent(titles.get(position))
                    .setTextColor(getResources().getColor(R.color.white), getResources().getColor(R.color.global_black_lv1))
                    .build();

        }

        @Override
        public int getBackground(int position) {
            return 0;
        }

        @Override
        public QTabView.TabIcon getIcon(int position) {
            return null;
        }

        @Override
        public int getBadge(int position) {
            return 0;
        }
    }
}
