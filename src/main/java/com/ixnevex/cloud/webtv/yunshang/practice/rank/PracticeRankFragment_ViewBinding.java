/*
 * ButterKnife-style binding for PracticeRankFragment: the constructor looks up every view by
 * resource id in the fragment's root view, stores it in the fragment's fields and hooks click
 * listeners, and unbind undoes all of it. The three head images and the back button share one
 * handler, target.onViewClicked(View), so the fragment must tell them apart by the view it
 * receives. The four private View fields exist only so unbind can find those views again and
 * detach their listeners. The constructor must run once the layout exists, and unbind may run only
 * once per binding.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeRankFragment_ViewBinding<T extends PracticeRankFragment> implements Unbinder {
    protected T target;

    /**
     * Holds a clickable view whose listener unbind must clear; the same holds for the three View
     * fields below.
     */
    private View view2131297435;

    private View view2131297433;

    private View view2131297434;

    private View view2131296431;

    @UiThread
    public PracticeRankFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The same view is looked up once as a plain View, then cast, so it can be both stored in
        // the fragment and given a listener.
        view = Utils.findRequiredView(source, R.id.rank_head_two, "field 'rankHeadTwo' and method 'onViewClicked'");
        target.rankHeadTwo = Utils.castView(view, R.id.rank_head_two, "field 'rankHeadTwo'", ImageView.class);
        view2131297435 = view;
        // The debouncing listener drops repeat taps that arrive before the previous one is
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through so the fragment can branch on its id.
                target.onViewClicked(p0);
            }
        });
        target.rankNameTwo = Utils.findRequiredViewAsType(source, R.id.rank_name_two, "field 'rankNameTwo'", TextView.class);
        target.rankScoreTwo = Utils.findRequiredViewAsType(source, R.id.rank_score_two, "field 'rankScoreTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rank_head_one, "field 'rankHeadOne' and method 'onViewClicked'");
        target.rankHeadOne = Utils.castView(view, R.id.rank_head_one, "field 'rankHeadOne'", ImageView.class);
        view2131297433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rankNameOne = Utils.findRequiredViewAsType(source, R.id.rank_name_one, "field 'rankNameOne'", TextView.class);
        target.rankScoreOne = Utils.findRequiredViewAsType(source, R.id.rank_score_one, "field 'rankScoreOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rank_head_three, "field 'rankHeadThree' and method 'onViewClicked'");
        target.rankHeadThree = Utils.castView(view, R.id.rank_head_three, "field 'rankHeadThree'", ImageView.class);
        view2131297434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rankNameThree = Utils.findRequiredViewAsType(source, R.id.rank_name_three, "field 'rankNameThree'", TextView.class);
        target.rankScoreThree = Utils.findRequiredViewAsType(source, R.id.rank_score_three, "field 'rankScoreThree'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.rankTwoLayout = Utils.findRequiredViewAsType(source, R.id.rank_two_layout, "field 'rankTwoLayout'", LinearLayout.class);
        target.rankOneLayout = Utils.findRequiredViewAsType(source, R.id.rank_one_layout, "field 'rankOneLayout'", LinearLayout.class);
        target.rankThreeLayout = Utils.findRequiredViewAsType(source, R.id.rank_three_layout, "field 'rankThreeLayout'", LinearLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        // The back button goes to the same onViewClicked as the head images.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        view2131296431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the fragment's view fields and the listeners so neither side keeps the other or the
     * old view tree alive after the fragment's views go away.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rankHeadTwo = null;
        target.rankNameTwo = null;
        target.rankScoreTwo = null;
        target.rankHeadOne = null;
        target.rankNameOne = null;
        target.rankScoreOne = null;
        target.rankHeadThree = null;
        target.rankNameThree = null;
        target.rankScoreThree = null;
        target.recycleView = null;
        target.rankTwoLayout = null;
        target.rankOneLayout = null;
        target.rankThreeLayout = null;
        target.loadMask = null;
        target.backBtn = null;

        // The anonymous listeners capture target, so they are removed from the views before the
        // references are dropped.
        view2131297435.setOnClickListener(null);
        view2131297435 = null;
        view2131297433.setOnClickListener(null);
        view2131297433 = null;
        view2131297434.setOnClickListener(null);
        view2131297434 = null;
        view2131296431.setOnClickListener(null);
        view2131296431 = null;

        this.target = null;
    }
}
