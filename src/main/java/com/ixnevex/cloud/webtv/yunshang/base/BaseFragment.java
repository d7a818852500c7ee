/*
 * Base fragment offering the same toast and keyboard helpers as the base activity, each guarded
 * against the fragment being detached.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import es.dmoral.toasty.Toasty;

/**
 * Fragment 基类。
 */
public class BaseFragment extends Fragment {

    public void showToast(String msg, int type) {
        // getContext is null when the fragment is not attached; the toast is dropped then.
        if (getContext() != null) {
            Toasty.normal(getContext(), msg).show();
        }
    }

    /**
     * 收起软键盘
     */
    public void hideInput() {
        // A detached fragment has no activity to take focus or a system service from.
        if (getActivity() == null) {
            return;
        }
        View view = getActivity().getCurrentFocus();
        // Falls back to the fragment's root view when nothing in the activity has focus; that
        // view's window token still identifies the window.
        if (view == null) {
            view = getView();
        }
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
