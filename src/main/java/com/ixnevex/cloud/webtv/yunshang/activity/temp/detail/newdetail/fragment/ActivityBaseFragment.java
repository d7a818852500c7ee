/*
 * Base for fragments that load lazily. It inflates the view through createView and binds it with
 * ButterKnife. It merges three visibility signals (onActivityCreated, setUserVisibleHint,
 * onHiddenChanged) into one shown state and reports changes through onFristVisible, onVisible and
 * onHide. Signals that come before onActivityCreated are dropped, and onActivityCreated replays
 * the current state, so these callbacks fire only while the view exists.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载 Fragment 基类：自己 inflate 并绑定视图；首次对用户可见时回调 onFristVisible，
 * 之后每次可见回调 onVisible，不可见时回调 onHide。
 */
public abstract class ActivityBaseFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * True from onActivityCreated until onDestroyView; dispatchVisible ignores every call outside
     * that window.
     */
    private boolean isPrepared;
    /**
     * Reset in onDestroyView, so a rebuilt view triggers onFristVisible again instead of
     * onVisible.
     */
    private boolean isFirstVisible = true;
    private boolean isShowing;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // The fragment counts as visible only when the user hint is set and it is not hidden.
        dispatchVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisible(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible(!hidden && getUserVisibleHint());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isShowing = false;
        isFirstVisible = true;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void dispatchVisible(boolean visible) {
        // Drops repeated states. For example, a true hint followed by onHiddenChanged(false) both
        // ask for visible, but only the first one reaches a callback.
        if (!isPrepared || visible == isShowing) {
            return;
        }
        isShowing = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFristVisible();
            } else {
                onVisible();
            }
        } else {
            onHide();
        }
    }

    /**
     * onCreate 时调用（视图尚未创建）
     */
    protected abstract void create();

    /**
     * 创建页面视图，绑定由基类完成
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 第一次对用户可见
     */
    protected abstract void onFristVisible();

    /**
     * 再次对用户可见
     */
    protected abstract void onVisible();

    /**
     * 对用户不可见
     */
    protected abstract void onHide();
}
