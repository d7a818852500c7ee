/*
 * Shows a volunteer's rank screen: a header with name, avatar, overall rank and organization rank,
 * above two tabs holding the personal and team ranking lists. onCreate reads the volunteer id from
 * the intent extra "id", builds the tabs, and asks the presenter for the header data. The loading
 * mask covers the screen until setRank or setError answers. The tab fragments get the same id and
 * load their own lists apart from the header request.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeScoreRankBean;
import com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.org.PracticeScoreOrgRankFragment;
import com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.personal.PracticeScorePersonalRankFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@Route(value = "practice_score_rank")
public class PracticeScoreRankActivity extends BaseActivity implements PracticeScoreRankContract.PracticeScoreRankView{

    @BindView(R.id.cover)
    RoundedImageView cover;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rank_num)
    TextView rankNum;
    @BindView(R.id.org_rank)
    TextView orgRank;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    private String volId;
    private PracticeScoreRankPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_score_rank);
        ButterKnife.bind(this);

        // Runs only on API 23 and above, the level SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs; older
        // devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            //这个添加后才能状态栏底色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏底色颜色
            window.setStatusBarColor(Color.WHITE);
            //把状态栏字体改为黑色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // volId must be read before initView, which hands it to both fragments, and before the
        // first getRank call.
        volId = getIntent().getStringExtra("id");
        mPresenter = new PracticeScoreRankPresenter(this);
        initView();
        setListener();
        mPresenter.getRank(volId);
    }

    private void initView(){
        // The mask stays in the loading state until setRank or setError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);

        List<String> names = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();

        // Titles and fragments are matched by index, so both lists must keep the same length and
        // order: index 0 is the personal ranking and index 1 the team ranking.
        names.add("全区排名");
        names.add("团体排名");

        fragmentList.add(PracticeScorePersonalRankFragment.newInstance(volId));
        fragmentList.add(PracticeScoreOrgRankFragment.newInstance(volId));

        Adapter adapter = new Adapter(getSupportFragmentManager(), fragmentList, names);
        viewPager.setAdapter(adapter);

        // Must follow setAdapter, because the tab strip builds its tabs from the pager adapter's
        // titles.
        tabLayout.setViewPager(viewPager);
    }

    private void setListener(){
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retry puts a loading label on the button and repeats only the header request;
                // the answer again arrives in setRank or setError.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getRank(volId);
            }
        });
    }

    /**
     * FragmentPagerAdapter keeps fragments it has created in the fragment manager, so getItem runs
     * only the first time a position is needed.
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

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setRank(PracticeScoreRankBean bean) {
        // Restores the retry label that onReload replaced, so a later error shows it again.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        name.setText(bean.getVol().getName());

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.comment_head_default)
                .error(R.drawable.comment_head_default);
        Glide.with(this).load(bean.getVol().getLogo()).apply(options).into(cover);

        // Appending an empty string turns the rank values into text for setText.
        rankNum.setText(bean.getRanking()+"");
        orgRank.setText(bean.getOrgRanking()+"");
    }

    @Override
    public void setError(String error) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        // Connectivity is checked now, not when the request failed. With no network, a network
        // image and message replace the given text; otherwise the presenter's message is shown.
        if (!NetUtil.isNetworkAvalible(this)){
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        }else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(error);
        }
    }
}
