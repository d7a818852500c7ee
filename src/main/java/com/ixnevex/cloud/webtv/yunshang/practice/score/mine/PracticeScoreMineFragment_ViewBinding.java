/*
 * Binds the fragment's annotated fields to views in its inflated layout and sends eight clickable
 * views to its single onViewClicked handler; ButterKnife.bind in the fragment's onCreateView
 * constructs it. The constructor looks up each id and assigns the matching field, attaching a
 * click listener where one is declared. unbind undoes this by clearing the fields and detaching
 * the listeners, using the kept target and clickable views.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeScoreMineFragment_ViewBinding<T extends PracticeScoreMineFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled. It becomes null after unbind, which is how a second unbind
     * is detected.
     */
    protected T target;

    /**
     * Each of these eight fields keeps one view that received a click listener, so unbind can
     * detach it later; each is written once in the constructor.
     */
    private View view2131297542;
    private View view2131297539;
    private View view2131297543;
    private View view2131297545;
    private View view2131297538;
    private View view2131297537;
    private View view2131297541;
    private View view2131296911;

    @UiThread
    public PracticeScoreMineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        // One local is reused for every clickable lookup, so each view is copied into its own
        // field before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
        target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", RoundedImageView.class);
        view2131296911 = view;
        // The debounce flag is shared by all such listeners: after one click, further clicks on
        // any of them are ignored until the main thread re-enables it, so a fast double tap runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
        target.totalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'totalScore'", TextView.class);
        target.yearScore = Utils.findRequiredViewAsType(source, R.id.year_score, "field 'yearScore'", TextView.class);
        target.rankScore = Utils.findRequiredViewAsType(source, R.id.rank_score, "field 'rankScore'", TextView.class);
        target.captainTag = Utils.findRequiredViewAsType(source, R.id.captain_tag, "field 'captainTag'", TextView.class);
        target.identityTag = Utils.findRequiredViewAsType(source, R.id.identity_tag, "field 'identityTag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.score_service_team, "field 'scoreServiceTeam' and method 'onViewClicked'");
        target.scoreServiceTeam = Utils.castView(view, R.id.score_service_team, "field 'scoreServiceTeam'", TextView.class);
        view2131297543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Dividers are only shown or hidden, so they stay plain View with no cast.
        target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
        view = Utils.findRequiredView(source, R.id.score_upload, "field 'scoreUpload' and method 'onViewClicked'");
        target.scoreUpload = Utils.castView(view, R.id.score_upload, "field 'scoreUpload'", TextView.class);
        view2131297545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
        view = Utils.findRequiredView(source, R.id.score_exchange, "field 'scoreExchange' and method 'onViewClicked'");
        target.scoreExchange = Utils.castView(view, R.id.score_exchange, "field 'scoreExchange'", TextView.class);
        view2131297538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
        view = Utils.findRequiredView(source, R.id.score_integral, "field 'scoreIntegral' and method 'onViewClicked'");
        target.scoreIntegral = Utils.castView(view, R.id.score_integral, "field 'scoreIntegral'", TextView.class);
        view2131297539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
        view = Utils.findRequiredView(source, R.id.score_rank, "field 'scoreRank' and method 'onViewClicked'");
        target.scoreRank = Utils.castView(view, R.id.score_rank, "field 'scoreRank'", RelativeLayout.class);
        view2131297542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // score_act and score_order get a listener but no field, because the fragment declares no
        // field for them.
        view = Utils.findRequiredView(source, R.id.score_act, "method 'onViewClicked'");
        view2131297537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.score_order, "method 'onViewClicked'");
        view2131297541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loadMask = null;
        target.headIcon = null;
        target.nickName = null;
        target.totalScore = null;
        target.yearScore = null;
        target.rankScore = null;
        target.captainTag = null;
        target.identityTag = null;
        target.scoreServiceTeam = null;
        target.divider1 = null;
        target.scoreUpload = null;
        target.divider3 = null;
        target.scoreExchange = null;
        target.divider5 = null;
        target.scoreIntegral = null;
        target.divider6 = null;
        target.scoreRank = null;


        // Detaching each listener drops the anonymous class that holds target, so the views no
        // longer keep the fragment reachable.
        view2131296911.setOnClickListener(null);
        view2131296911 = null;
        view2131297543.setOnClickListener(null);
        view2131297543 = null;
        view2131297545.setOnClickListener(null);
        view2131297545 = null;
        view2131297538.setOnClickListener(null);
        view2131297538 = null;
        view2131297539.setOnClickListener(null);
        view2131297539 = null;
        view2131297542.setOnClickListener(null);
        view2131297542 = null;
        view2131297537.setOnClickListener(null);
        view2131297537 = null;
        view2131297541.setOnClickListener(null);
        view2131297541 = null;

        // Cleared last, so the check at the top of unbind catches any later call.
        this.target = null;
    }
}
