/*
 * Hosts the exchanged-items list screen. On Android M and later it first sets a white status bar
 * with dark icons. It then places one list fragment, built from the "id" intent extra, into
 * R.id.fragment_layout. add reuses a fragment already registered under the same tag, so a
 * recreated activity does not stack a second copy, and it records the visible fragment in
 * currentFragment. The back button only finishes the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.shopping;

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

@Route("practice_score_my_shop")
public class PracticeScoreMyShoppingActivity extends BaseActivity {

    /**
     * Fragment last shown by add or addOrShowFragment; it is hidden before another one is shown,
     * and it stays null until the first add.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_score_my_shopping);
        ButterKnife.bind(this);

        // The light-status-bar flag only exists from API 23, so older devices keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The "id" extra becomes the fragment's volId and is sent with every list request; if the
        // extra is missing, null is passed on.
        add(PracticeScoreMyShoppingFragment.newInstance(getIntent().getStringExtra("id")), R.id.fragment_layout, "practice_score_my_shopping");

    }

    public void add(Fragment fragment, int parentViewId, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // After a configuration change the fragment manager restores fragments by tag, so an
        // existing instance is used instead of the newly built one.
        Fragment tempFragment = fm.findFragmentByTag(tag);

        fragment = (tempFragment != null) ? tempFragment : fragment;

        // A fragment that is already attached has its visibility switched instead of being added
        // again.
        if (fragment.isAdded()) {
            addOrShowFragment(transaction, fragment, parentViewId, tag);
        } else {
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.hide(currentFragment).add(parentViewId, fragment, tag).commit();
            } else {
                transaction.add(parentViewId, fragment, tag).commit();
            }
            currentFragment = fragment;
        }
    }

    /**
     * Shows fragment in place of currentFragment within the given transaction and moves the
     * user-visible hint with it, which lets the fragment's lazyLoad run once it is visible. Does
     * nothing when the fragment is already current.
     */
    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment, int id, String tag) {
        if (currentFragment == fragment) {
            return;
        }
        if (currentFragment == null) {
            // restored by the manager after recreation: nothing to hide yet
            transaction.show(fragment).commit();
        } else if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(id, fragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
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
