/*
 * Hosts one volunteer list screen. onCreate reads the id, title, isVolunteer flag and orgId extras
 * from the launching intent and shows the title. It then places a single PracticeVolunteerFragment
 * into the fragment_layout container under the tag "practice_volunteer". The add and
 * addOrShowFragment helpers share currentFragment to track which fragment is showing, and they
 * hide the previous one when another is added or shown. The back button only finishes the
 * activity.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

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

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

@Route("practice_volunteer")
public class PracticeVolunteerActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    private Fragment currentFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_volunteer);
        ButterKnife.bind(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23 (M), so older devices keep their default
        // status bar styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(Color.WHITE);
            // 设置状态栏字体颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        String id = getIntent().getStringExtra("id");
        String mTitle = getIntent().getStringExtra("title");
        // A missing extra defaults to false, which makes the fragment show its bottom sign-up
        // layout.
        boolean isVolunteer = getIntent().getBooleanExtra("isVolunteer",false);
        String orgId = getIntent().getStringExtra("orgId") ;
        title.setText(mTitle);
        // The intent's "id" becomes the fragment's instId and "orgId" becomes its orgId.
        add(PracticeVolunteerFragment.newInstance(isVolunteer,id,orgId), R.id.fragment_layout, "practice_volunteer");

    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * 添加Fragment
     */
    public void add(Fragment fragment, int containerId, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //获取前面的Fragment
        Fragment recreateFragment = fragmentManager.findFragmentByTag(tag);
        if (null != recreateFragment) {
            fragment = recreateFragment;
        }
        if (fragment.isAdded()) {
            addOrShowFragment(transaction, fragment, containerId, tag);
        } else {
            if (null != currentFragment && currentFragment.isAdded()) {
                transaction.hide(currentFragment).add(containerId, fragment, tag).commit();
            } else {
                transaction.add(containerId, fragment, tag).commit();
            }
            currentFragment = fragment;
        }
    }


    /**
     * Does nothing when the target is already current. Otherwise it hides currentFragment, if any,
     * and adds or shows the target. It then sets the outgoing fragment's user-visible hint to false and the
     * incoming one's to true, which drives PracticeVolunteerFragment's lazy loading.
     */
    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment, int containerId, String tag) {
        if (currentFragment == fragment) return;
        if (currentFragment == null) {
            // restored by the manager after recreation: nothing to hide yet
            transaction.show(fragment).commit();
        } else if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(containerId, fragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }


}
