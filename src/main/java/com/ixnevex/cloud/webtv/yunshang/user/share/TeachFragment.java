/*
 * Fragment that shows the fragment_teach layout and opens the route named teachactivity when its
 * teach button is tapped. It is meant to be built through newInstance, which stores the html
 * string in the argument bundle; create later reads that string back into a field. The visibility
 * hooks required by ActivityBaseFragment do nothing here.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.ActivityBaseFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;

public class TeachFragment extends ActivityBaseFragment {

    private String html;

    public TeachFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment TeachFragment.
     */
    public static TeachFragment newInstance(String html) {
        TeachFragment fragment = new TeachFragment();
        Bundle args = new Bundle();
        // Kept in the arguments rather than only in a field so the value survives the system
        // recreating the fragment from saved state.
        args.putString("html", html);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teach, container, false);
    }

    @Override
    protected void create() {
        // getArguments returns null for an instance made with the bare constructor, so this line
        // needs the fragment to come from newInstance.
        html = getArguments().getString("html");
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onFristVisible() {

    }

    @Override
    protected void onHide() {

    }


    @OnClick(R.id.btn_teach)
    public void onClick() {
        // Called by TeachFragment_ViewBinding for taps on btn_teach; the current fragment is
        // passed as the routing context.
        RouterManager.router("teachactivity", this);
    }
}
