/*
 * Hosts four bottom tabs, each backed by a fragment kept in one container and found again by its
 * tag. A tab click marks only that tab as selected and calls show. show hides the current
 * fragment, then either shows the fragment already added under the tab's tag or adds the newly
 * built one. currentFragment is the only state, and the home tab is selected once in onCreate,
 * after all click listeners are set.
 */
package com.ixnevex.cloud.webtv.yunshang.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.fragment.CircleFragment;
import com.ixnevex.cloud.webtv.yunshang.home.fragment.HomeFragment;
import com.ixnevex.cloud.webtv.yunshang.practice.PracticeHomeFragment;
import com.ixnevex.cloud.webtv.yunshang.user.old.UserCenterOldFragment;

/**
 * 主页：底部 tab（首页、文明实践、圈子、我的）。
 */
@Route("main")
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /** 文明实践 tab 打开的本站新时代文明实践中心（机构 id） */
    private static final String PRACTICE_INST_ID = "1";

    private static final int[] TABS = {R.id.tab_home, R.id.tab_practice, R.id.tab_circle, R.id.tab_mine};

    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        // Goes through the normal click path, so the home tab gets its selected state and its
        // fragment is added.
        onClick(findViewById(R.id.tab_home));
    }

    @Override
    public void onClick(View v) {
        for (int id : TABS) {
            // Exactly one tab ends up selected: the one whose id matches the clicked view.
            findViewById(id).setSelected(id == v.getId());
        }
        switch (v.getId()) {
            case R.id.tab_home:
                // A new fragment is built on every click, but show uses it only when no fragment
                // with that tag exists yet.
                show(new HomeFragment(), "home");
                break;
            case R.id.tab_practice:
                show(PracticeHomeFragment.newInstance(PRACTICE_INST_ID, null, true), "practice");
                break;
            case R.id.tab_circle:
                show(new CircleFragment(), "circle");
                break;
            case R.id.tab_mine:
                show(new UserCenterOldFragment(), "mine");
                break;
        }
    }

    /**
     * 已加过的 tab 直接显示，没加过的加进来；切换时告知 fragment 是否可见
     */
    private void show(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment added = fragmentManager.findFragmentByTag(tag);
        // Clicking the tab already shown does nothing. The null check lets the very first call,
        // when both values are null, go on to add a fragment.
        if (added == currentFragment && added != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            // Hidden fragments stay added, and their visibility hint is switched by hand alongside
            // hide and show.
            currentFragment.setUserVisibleHint(false);
        }
        if (added != null) {
            transaction.show(added).commit();
            added.setUserVisibleHint(true);
            currentFragment = added;
        } else {
            // A newly added fragment becomes current without a setUserVisibleHint call here.
            transaction.add(R.id.fragment_layout, fragment, tag).commit();
            currentFragment = fragment;
        }
    }
}
