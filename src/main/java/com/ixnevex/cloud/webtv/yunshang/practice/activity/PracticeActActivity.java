/*
 * Shows an institution's activity list. It reads "id" and "title" from the launching intent, sets
 * the title and places a PracticeActFragment in fragment_layout. add and addOrShowFragment keep
 * currentFragment pointing at the fragment in view: they reuse a fragment already registered under
 * the same tag, hide the previous one, and add or show the new one. The back button finishes the
 * screen, and the search button routes to "practice_search" with the same id.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * Router path under which other screens open this one.
 */
@Route("practice_activity_list")
public class PracticeActActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    /**
     * Kept from the intent so the search button can pass the same id on.
     */
    private String instId;

    /**
     * The fragment currently shown in the container; it stays null until the first add commits.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_activity);
        ButterKnife.bind(this);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23, so the white bar with dark
        // icons is applied only there; older devices keep the theme's bar.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        instId = getIntent().getStringExtra("id");

        title.setText(getIntent().getStringExtra("title"));

        // The "practice" tag lets a later add with the same tag find this fragment instead of
        // adding a second copy.
        add(PracticeActFragment.newInstance(instId,0,instId),R.id.fragment_layout,"practice");
    }

    public void add(Fragment targetFragment, final int containerId, final String tag) {
        final FragmentManager supportFm = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = supportFm.beginTransaction();
        // Looking the tag up first means a fragment the FragmentManager already holds, such as one
        // restored after recreation, is used in place of the new instance passed in.
        Fragment fragment = supportFm.findFragmentByTag(tag);
        if (fragment != null) {
            targetFragment = fragment;
        }
        // A fragment already added goes through addOrShowFragment, which then takes its show
        // branch.
        if (targetFragment.isAdded()) {
            addOrShowFragment(fragmentTransaction, targetFragment, containerId, tag);
        } else {
            // The current fragment is hidden only while it is still attached; otherwise the target
            // is simply added.
            if (currentFragment != null && currentFragment.isAdded()) {
                fragmentTransaction
                        .hide(currentFragment)
                        .add(containerId, targetFragment, tag)
                        .commit();
            } else {
                fragmentTransaction
                        .add(containerId, targetFragment, tag)
                        .commit();
            }
            // currentFragment is updated here only on the add path; addOrShowFragment updates it
            // itself.
            currentFragment = targetFragment;
        }
    }

    private void addOrShowFragment(FragmentTransaction transaction, Fragment target, int containerId, String tag) {
        // If the target is already the visible fragment, nothing changes and the transaction is
        // left uncommitted.
        if (currentFragment == target) {
            return;
        }
        if (currentFragment == null) {
            // restored by the manager after recreation: nothing to hide yet
            transaction.show(target).commit();
        } else if (!target.isAdded()) {
            transaction.hide(currentFragment)
                    .add(containerId, target, tag)
                    .commit();
        } else {
            transaction.hide(currentFragment)
                    .show(target)
                    .commit();
        }
        // The visibility hints are swapped so that fragments reacting to setUserVisibleHint know
        // which one the user now sees.
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = target;
        currentFragment.setUserVisibleHint(true);
    }

    @OnClick({R.id.back_btn, R.id.search_btn})
    public void onViewClicked(View view) {
        // Both buttons share this handler through @OnClick, so the view id decides the action.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_btn:
                Router.build("practice_search").with("id",instId).go(this);
                break;
        }
    }
}
