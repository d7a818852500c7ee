/*
 * Binds the fragment's three annotated view fields and clears them again. The constructor looks up
 * each id in source and assigns the view to the target with the expected type. unbind sets the
 * same fields to null and drops the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * @包名: com.ixnevex.cloud.webtv.yunshang.practice.score.mine.rank.personal
 * @类描述: 公益实践-积分首页-我的-总排行-个人排行Fragment ButterKnife自动生成绑定
 */
public class PracticeScorePersonalRankFragment_ViewBinding<T extends PracticeScorePersonalRankFragment> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public PracticeScorePersonalRankFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails here. The
        // quoted field name is used in that failure message.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeScorePersonalRankFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.recycleView = null;
        target.refresh = null;
        target.loadMask = null;

        this.target = null;
    }
}
