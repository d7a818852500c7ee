/*
 * Supplies a pager with a fixed list of fragments and a replaceable list of titles matched by
 * position.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分栏列表的页面适配器：每页一个 fragment，标题由 setData 给出。
 */
public class Town2ListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles = new ArrayList<>();

    public Town2ListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public void setData(List<String> titles) {
        // Null titles become an empty list, and the pager is notified so tabs reread their titles.
        mTitles = titles == null ? new ArrayList<String>() : titles;
        notifyDataSetChanged();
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
        // The page count comes from the fragments, so there may be fewer titles than pages. With
        // three fragments and two titles, page 2 gets an empty title.
        return position < mTitles.size() ? mTitles.get(position) : "";
    }
}
