/*
 * Hosts one list fragment of the user's practice activities, reached through the router path
 * "practice_score_my_act", and passes the intent extras userName, id and isVolunteer into it. On
 * API 23 and later it paints the status bar white with dark icons. The add helper puts fragments
 * into a single container and records the visible one in currentFragment, so a later call can hide
 * it before showing another. The back button finishes the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.act;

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

@Route(value = "practice_score_my_act")
public class PracticeScoreMyActActivity extends BaseActivity {

    /**
     * The fragment last added or shown through add; null until the first add, and the one that
     * gets hidden when another fragment takes the container.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_score_my_act);
        ButterKnife.bind(this);

        // Status bar colour and the light status bar flag only exist from API 23.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect, and
        // the light flag turns the icons dark so they stay visible on white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //修改颜色
            window.setStatusBarColor(Color.WHITE);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            //设置状态栏字体颜色
            decorView.setSystemUiVisibility(option);
        }

        // A missing extra arrives as null for the strings and false for isVolunteer, so without
        // extras the fragment takes the public-list path keyed by userName.
        PracticeScoreMyActivityFragment fragment = PracticeScoreMyActivityFragment.newInstance(getIntent().getStringExtra("userName"),
                getIntent().getStringExtra("id"), getIntent().getBooleanExtra("isVolunteer", false));
        add(fragment, R.id.fragment_layout, "practice_score_my_act");
    }

    /**
     * If the fragment manager already holds a fragment under currTag, that instance replaces the
     * one passed in, so the same tag never gets a second copy. An added fragment goes to
     * addOrShowFragment; otherwise it is added, hiding the current one first if there is one, and
     * becomes currentFragment.
     */
    public void add(Fragment fragment, int containId, String currTag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment targetFragment = fm.findFragmentByTag(currTag);
        if (targetFragment != null) {
            fragment = targetFragment;
        }
        if (fragment.isAdded()) {
            addOrShowFragment(ft, fragment, containId, currTag);
        } else {
            //若当前没有Fragment被加载则直接进行add操作，否则进行add/hide操作
            if (currentFragment != null && currentFragment.isAdded()){
                ft.hide(currentFragment).add(containId, fragment, currTag).commit();
            }else{
                ft.add(containId, fragment, currTag).commit();
            }
            currentFragment = fragment;
        }
    }

    /**
     * Does nothing when the target is already current. Otherwise it hides the current fragment, if
     * any, adds or shows the target, then moves the user-visible hint across, which the list
     * fragment uses to start its lazy load.
     */
    private void addOrShowFragment(FragmentTransaction transaction,
                                   Fragment fragment, int containId, String tag) {
        if (currentFragment == fragment) {
            return;
        }
        if (currentFragment == null) {
            // restored by the manager after recreation: nothing to hide yet
            transaction.show(fragment).commit();
        } else if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(containId, fragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(fragment)
                    .commit();
        }
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
