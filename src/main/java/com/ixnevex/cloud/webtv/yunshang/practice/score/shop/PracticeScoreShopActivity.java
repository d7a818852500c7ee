/*
 * Hosts the points shop list screen. onCreate tints the status bar on API 23 and up, then places
 * one list fragment, built from the intent's "userName" and "id" extras, into R.id.fragment_layout
 * under a fixed tag. add and addOrShowFragment share the currentFragment field, which tracks the
 * fragment now shown so that the next one can hide it. The back button only finishes the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.shop;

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

@Route("practice_score_shop")
public class PracticeScoreShopActivity extends BaseActivity {


    /**
     * Fragment last added or shown; it stays null until the first add, which lets add skip the
     * hide step.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_practice_score_shop);
        ButterKnife.bind(this);
        //设置沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = PracticeScoreShopActivity.this.getWindow();
            // setStatusBarColor only takes effect when the window draws the system bar backgrounds
            // itself; the light flag then turns the icons dark so they stay readable on white.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The "id" extra becomes the fragment's volId, which the fragment later forwards as
        // "volId" when it opens a detail page.
        add(PracticeScoreShopFragment.newInstance(getIntent().getStringExtra("userName"
        ), getIntent().getStringExtra("id")), R.id.fragment_layout, "practice_score_shop");

    }

    /**
     * currentFragment is the one shown now, and fragment is the one to show.
     */
    public void add(Fragment fragment, int containerId, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // After the activity is recreated, the fragment manager may still hold a fragment with
        // this tag; reusing it avoids stacking a second copy in the container.
        Fragment fragmentByTag = fm.findFragmentByTag(tag);
        if (fragmentByTag != null) {
            fragment = fragmentByTag;
        }

        // A fragment that is already attached is only swapped in. A new one is added, and the
        // shown one is hidden first if there is one; on the first onCreate the field is null, so
        // the innermost else just adds it.
        if (fragment.isAdded()) {
            addOrShowFragment(ft, fragment, containerId, tag);
        } else {
            if (this.currentFragment != null && this.currentFragment.isAdded()) {
                // 隐藏当前Fragment，add下一个到Activity中
                ft.hide(this.currentFragment).add(containerId, fragment, tag).commit();
            } else {
                ft.add(containerId, fragment, tag).commit();
            }
            this.currentFragment = fragment;
        }
    }

    /**
     * Switches the visible fragment to targetFragment inside the given transaction and commits it.
     * When the target is already shown it returns at once and leaves the transaction uncommitted.
     */
    private void addOrShowFragment(FragmentTransaction fft, Fragment targetFragment, int containerId, String tag) {
        if (currentFragment == targetFragment) {
            return;
        }
        if (currentFragment == null) {
            // restored by the manager after recreation: nothing to hide yet
            fft.show(targetFragment).commit();
        } else if (!targetFragment.isAdded()) {
            fft.hide(currentFragment).add(containerId, targetFragment, tag).commit();
        } else {
            // Hide当前Fragment，show下一个
            fft.hide(currentFragment).show(targetFragment).commit();
        }
        // userVisibleHint是用于标记Fragment是否对用户可见
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        // Raising the hint on the new fragment lets fragments that load lazily on this hint, such
        // as PracticeScoreShopFragment, start their first load.
        currentFragment = targetFragment;
        currentFragment.setUserVisibleHint(true);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
