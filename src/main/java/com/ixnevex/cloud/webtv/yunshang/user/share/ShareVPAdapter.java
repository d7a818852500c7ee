/*
 * Supplies the given fragments to a ViewPager by position and titles them from a fixed two-entry
 * array. The page count follows the list size, and any page past the titles gets an empty title.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 邀请好友页的两个页签：邀请教程、已邀请的好友。
 */
public class ShareVPAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"邀请教程", "我的好友"};
    private List<Fragment> mFragments;

    public ShareVPAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: with three fragments, position 2 gets "" instead of an index error.
        return position < TITLES.length ? TITLES[position] : "";
    }
}
