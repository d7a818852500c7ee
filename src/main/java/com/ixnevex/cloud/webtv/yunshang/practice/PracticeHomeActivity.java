/*
 * Hosts one fragment container for the practice home screen. onCreate colours the status bar on
 * API 23+, registers with the event bus and shows a PracticeNewHomeFragment built from the intent
 * extras "id" and "title" under the tag "practice". add and addOrShowFragment keep one visible
 * fragment, tracked in currentFragment, and reuse a fragment already held by the FragmentManager
 * under the same tag. A finishActivity event closes the screen, and onDestroy unregisters from the
 * bus to balance the registration.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.newhome.PracticeNewHomeFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("practice_home")
public class PracticeHomeActivity extends BaseActivity {

    /**
     * The fragment shown last; it is null before the first add and is what gets hidden when
     * another fragment is added.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_home);

        // 设置沉浸状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.global_base));
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears all other system UI flags and leaves the
            // status bar icons in their default style.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        BusFactory.getBus().register(this);

        // After the activity is recreated, the FragmentManager already holds a fragment tagged
        // "practice", and add shows that one instead of this new instance.
        add(PracticeNewHomeFragment.newInstance(getIntent().getStringExtra("id"),
                getIntent().getStringExtra("title"), false), R.id.fragment_layout, "practice");
    }

    /**
     * Uses the fragment found under tag when there is one, then shows it if it is already added,
     * hides the current one and adds it, or simply adds it. Each branch leaves currentFragment
     * pointing at the fragment.
     */
    public void add(Fragment fragment, @IdRes int contentId, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //判断该fragment是否已经被创建过
        Fragment mFragment = fragmentManager.findFragmentByTag(tag);
        if (mFragment != null) {//如果被创建过就直接使用之前创建好的，而不是重新创建，减少资源的浪费
            fragment = mFragment;
        }
        // Example: after recreation the restored fragment is added while currentFragment is still
        // null, so addOrShowFragment takes its first branch and only shows it.
        if (fragment.isAdded()) {//判断该Fragment是否被填充过，如果被填充过就只需要显示出来即可
            addOrShowFragment(transaction, fragment, contentId, tag);
        } else if (currentFragment != null && currentFragment.isAdded()) {//判断当前是否有显示的Fragment
            transaction.hide(currentFragment).add(contentId, fragment, tag).commit();//隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.add(contentId, fragment, tag).commit();//直接填充到界面中
        }
        this.currentFragment = fragment;
    }

    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment, @IdRes int contentId, String tag) {
        // Showing the fragment that is already current needs no transaction.
        if (currentFragment == fragment) {
            return;
        }
        if (currentFragment == null) {
            // restored by the manager after recreation: nothing to hide yet
            transaction.show(fragment).commit();
        } else if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(contentId, fragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
        // Updates the visibility hints so the old fragment sees false and the new one sees true.
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.finishActivity event) {
        // Any non-null finishActivity event posted on the bus closes this screen, and it runs on
        // the main thread as the annotation requires.
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the register call in onCreate, or the bus would keep a reference to this
        // destroyed activity.
        BusFactory.getBus().unregister(this);
    }
}
