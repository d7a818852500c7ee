/*
 * Hosts the practice score screen, reachable through the "practice_score" route: it sets up the
 * layout, gives the status bar a white background with dark icons on API 23 and later, and puts a
 * PracticeScoreMineFragment built from the intent extras into the fragment container. The add and
 * addOrShowFragment helpers keep one fragment visible at a time, reusing a fragment the manager
 * already holds under the same tag instead of adding a duplicate. currentFragment records which
 * fragment is shown so the next switch knows what to hide.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.mine.PracticeScoreMineFragment;

@Route("practice_score")
public class PracticeScoreActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_score);
        ButterKnife.bind(this);
        // The light status bar flag needs API 23; below that the default status bar is kept.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            //设置状态栏字体颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Passes the extras userName, id, status (0 when absent) and instId, and uses the tag
        // "practice_score_mine" so a recreated activity finds the existing fragment.
        add(PracticeScoreMineFragment.newInstance(getIntent().getStringExtra("userName"), getIntent().getStringExtra("id"), getIntent().getIntExtra("status", 0), getIntent().getStringExtra("instId")), R.id.fragment_layout,"practice_score_mine");
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Not saved with instance state, so it is null again after the activity is recreated even if
     * the manager restored a fragment.
     */
    private Fragment currentFragment;

    /**
     * The fragment passed in is discarded when one with the same tag already exists, for example
     * after recreation, so the restored instance is shown rather than stacked under a second copy.
     */
    public void add(Fragment fragment, int contentId, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment targetFragment = fm.findFragmentByTag(tag);
        if (targetFragment != null) {
            fragment = targetFragment;
        }
        if (fragment.isAdded()) {
            addOrShowFragment(ft, fragment, contentId, tag);
        } else {
            // When another fragment is showing it is hidden in the same transaction as the add, so
            // only the new one is visible.
            if (currentFragment != null && currentFragment.isAdded()) {
                ft.hide(currentFragment);
                ft.add(contentId, fragment, tag).commit();
            } else {
                ft.add(contentId, fragment, tag).commit();
            }
            currentFragment = fragment;
        }
    }

    private void addOrShowFragment(FragmentTransaction transaction,
                                   Fragment fragment, int contentId, String tag) {
        // Showing the fragment that is already current would commit an empty change, so it returns
        // early.
        if (currentFragment == fragment) {
            return;
        }
        if (currentFragment == null) {
            // fragment restored by the manager after recreation: nothing to hide yet
            transaction.show(fragment).commit();
        } else if (!fragment.isAdded()) { // 如果当前fragment未被添加，则添加到Fragment管理器中
            transaction.hide(currentFragment).add(contentId, fragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
        // Clears the visible hint on the previous fragment before the new one gets it, so at most
        // one fragment reports itself visible.
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }
}
