/*
 * Base activity that gives subclasses a toast helper, soft-keyboard hiding and a single loading
 * dialog tracked in mLoadingBuilder. showSimpleLoading closes any open dialog before making a new
 * one, and onDestroy closes it, so at most one dialog is tracked at a time.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixnevex.cloud.webtv.yunshang.utils.MPermissionUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.LoadingDialog;

import es.dmoral.toasty.Toasty;

/**
 * 页面基类：子类自己设置布局和绑定视图。
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Builder of the loading dialog now shown, or null when none is open.
     */
    private LoadingDialog.Builder mLoadingBuilder;

    /**
     * @param type 提示类型（4 普通，2 出错），都以普通提示显示
     */
    public void showToast(String msg, int type) {
        Toasty.normal(this, msg).show();
    }

    /**
     * 收起软键盘
     */
    public void hideInput() {
        // getCurrentFocus is null when no view has focus; there is then no window token to use,
        // and nothing is done.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示只有转圈的加载框
     */
    public void showSimpleLoading() {
        // Closes an earlier dialog first so its builder reference is not overwritten and lost
        // while it is still showing.
        dismissLoading();
        mLoadingBuilder = new LoadingDialog.Builder(this, true);
        mLoadingBuilder.setCanceledOnTouchOutside(false);
        mLoadingBuilder.setCancelable(true);
        mLoadingBuilder.show();
    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {
        if (mLoadingBuilder != null) {
            mLoadingBuilder.dismiss();
            // Clearing the reference makes a repeated call a no-op.
            mLoadingBuilder = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限申请结果交给 MPermissionUtils 回调
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the activity goes away so it is not left attached to a dead
        // window.
        dismissLoading();
        super.onDestroy();
    }
}
