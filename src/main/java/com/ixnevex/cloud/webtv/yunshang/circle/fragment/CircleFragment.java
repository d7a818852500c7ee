/*
 * Hosts the two circle pages, the all-posts feed and the friends feed, as child fragments of one
 * container, and swaps between them from two tab buttons. Both pages are added once under the tags
 * "moment" and "friend". Each tab click then shows one tagged page and hides the other, so both
 * pages keep their lists while hidden.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.circle.fragment.friend.FriendMomentFragment;

/**
 * 主页的圈子 tab：动态（全部帖子）与好友两页。
 */
public class CircleFragment extends Fragment implements View.OnClickListener {
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is kept in a field because onClick looks up the tab buttons through it.
        view = inflater.inflate(R.layout.fragment_circle, container, false);
        view.findViewById(R.id.circle_tab_moment).setOnClickListener(this);
        view.findViewById(R.id.circle_tab_friend).setOnClickListener(this);
        // The pages are added only on a fresh start. After a restore, the child FragmentManager
        // brings back the tagged pages itself, and adding them again would stack duplicates in the
        // container.
        if (savedInstanceState == null) {
            // commitNow makes both fragments findable by tag at once, which the onClick call below
            // needs.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.circle_pages, CircleMomentFragment.newInstance(), "moment")
                    .add(R.id.circle_pages, FriendMomentFragment.newInstance(), "friend")
                    .commitNow();
        }
        // Every new view starts on the moment tab, even after a restore.
        onClick(view.findViewById(R.id.circle_tab_moment));
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the moment tab counts as the friend tab, so the two branches cover
        // every click.
        boolean moment = v.getId() == R.id.circle_tab_moment;
        view.findViewById(R.id.circle_tab_moment).setSelected(moment);
        view.findViewById(R.id.circle_tab_friend).setSelected(!moment);
        Fragment shown = getChildFragmentManager().findFragmentByTag(moment ? "moment" : "friend");
        Fragment hidden = getChildFragmentManager().findFragmentByTag(moment ? "friend" : "moment");
        // Both tags must already resolve here, since show and hide are given the looked-up
        // fragments directly.
        getChildFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
    }
}
