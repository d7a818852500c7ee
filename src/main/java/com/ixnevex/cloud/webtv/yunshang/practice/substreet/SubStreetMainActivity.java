/*
 * Hosts one sub-street fragment under a toolbar. onCreate reads the "id" and "title" extras, shows
 * the title or a fixed default when it is empty, and hands the id to a new SubStreetMainFragment
 * that add() places in R.id.fragment_layout. add() and addOrShowFragment() share currentFragment,
 * which records the fragment last put on screen so the next call can hide it. The toolbar's home
 * item closes the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

@Route("practice_sub_street")
public class SubStreetMainActivity extends BaseActivity {

    /**
     * The fragment most recently added or shown. It is null until the first add() and is what gets
     * hidden when another fragment comes in.
     */
    private Fragment currentFragment;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_street);
        ButterKnife.bind(this);

        // On API 23 and newer the window paints a white status bar with dark icons. Older devices
        // keep the theme's status bar, since the light-icon flag only exists from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//实现状态栏颜色改变
            Window window = getWindow();
            //由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.WHITE);
            //状态栏使用深色图标
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        String id = getIntent().getStringExtra("id");
        String stitle = getIntent().getStringExtra("title");
        // Registering the toolbar as the action bar is what makes its home and menu clicks arrive
        // in onOptionsItemSelected below.
        setSupportActionBar(toolbar);
        if (StringUtils.isNotEmpty(stitle)) {
            title.setText(stitle);
        } else {
            title.setText("实践阵地");
        }
        // The tag lets add() find an instance already registered under "practice_substreet" and
        // reuse it instead of adding a second copy.
        add(SubStreetMainFragment.newInstance(id), R.id.fragment_layout, "practice_substreet");

    }

    //添加Fragment，已存在同tag的Fragment时复用它
    public void add(Fragment fragment, int layout, String tag) {
        FragmentTransaction transaction;
        Fragment tagFragment;
        FragmentManager fm = getSupportFragmentManager();   //support.v4 包
        transaction = fm.beginTransaction();
        // A fragment already registered under this tag replaces the one passed in, and the new
        // instance is dropped. For example, calling add twice with the same tag keeps the first
        // fragment.
        tagFragment = fm.findFragmentByTag(tag);
        if (tagFragment != null) {
            fragment = tagFragment;
        }
        // An already-added fragment goes through addOrShowFragment, which only hides and shows.
        // Otherwise the fragment is added in this same transaction, hiding the previous one first
        // if it is still attached.
        if (fragment.isAdded()) {
            //显示和隐藏其他fragment
            addOrShowFragment(transaction, fragment, layout, tag);
        } else {
            //显示和隐藏其他fragment
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.hide(currentFragment).add(layout, fragment, tag).commit();
            } else {
                transaction.add(layout, fragment, tag).commit();
            }
            currentFragment = fragment;
        }
    }

    //添加或显示fragment，并隐藏当前fragment
    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment, int layout, String tag) {
        // If this fragment is already current, return without committing, so the transaction begun
        // in add() is never used.
        if (currentFragment == fragment)
            return;
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (!fragment.isAdded()) { // 如果当前fragment未被添加，则添加到Fragment管理器中
            transaction.add(layout, fragment, tag).commit();
        } else {
            transaction.show(fragment).commit();
        }
        // The outgoing fragment is told it is hidden and the incoming one that it is visible.
        // Fragments such as SubStreetMainFragment start their lazy load from that visible hint.
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
   }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's home button ends the activity. Other items fall through to the
            // superclass.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
