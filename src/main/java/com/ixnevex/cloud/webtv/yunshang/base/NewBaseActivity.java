/*
 * Base activity template: onCreate closes at once if the intent carries
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT. Otherwise it sets the subclass layout from getContentView, binds
 * ButterKnife views, passes a new ImmersionBar to setImmersionBar, registers with AppContext, and
 * then calls init and setListener. onDestroy releases the bar and the loading dialog and
 * unregisters the activity. One loading dialog is held at a time, and a touch-down outside a
 * focused EditText hides the soft keyboard.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.LoadingDialog;

public abstract class NewBaseActivity extends AppCompatActivity {

    private ImmersionBar mImmersionBar;

    private LoadingDialog.Builder mBuilder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here skips layout, binding, bar setup and registration, which is why onDestroy
        // null-checks mImmersionBar. The bitwise test reads only this one flag, so other intent
        // flags don't affect it.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(getContentView());
        ButterKnife.bind(this);

        mImmersionBar = ImmersionBar.with(this);
        setImmersionBar(mImmersionBar);

        AppContext.getApp().registerActivity(this);

        // Runs last so subclasses see bound views and a configured bar; setListener always follows
        // init.
        init();
        setListener();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }

        if (mBuilder != null) {
            mBuilder.dismiss();
        }

        AppContext.getApp().unregisterActivity(this);
    }

    protected abstract int getContentView();

    /**
     * 初始化view和数据
     */
    protected abstract void init();

    /**
     * 设置监听器
     */
    protected abstract void setListener();

    /**
     * 设置状态栏.
     */
    protected abstract void setImmersionBar(ImmersionBar immersionBar);

    protected void showToast(String text) {
        Toast.makeText(AppContext.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading() {
        // Every showLoading variant dismisses the previous dialog first, so the single mBuilder
        // field tracks only the newest dialog and onDestroy can dismiss it.
        dismissLoading();
        mBuilder = new LoadingDialog.Builder(this, true);
        mBuilder.setCanceledOnTouchOutside(false);
        mBuilder.setCancelable(true);
        mBuilder.show();
    }

    protected void showLoading(String message) {
        dismissLoading();
        mBuilder = new LoadingDialog.Builder(this);
        mBuilder.setTitle(message);
        mBuilder.setCanceledOnTouchOutside(false);
        mBuilder.setCancelable(true);
        mBuilder.show();
    }

    protected void showLoading(int resId) {
        dismissLoading();
        mBuilder = new LoadingDialog.Builder(this);
        mBuilder.setProgress(resId);
        mBuilder.setCanceledOnTouchOutside(false);
        mBuilder.setCancelable(true);
        mBuilder.show();
    }

    protected void showLoading(String message, int progress) {
        dismissLoading();
        mBuilder = new LoadingDialog.Builder(this);
        mBuilder.setTitle(message);
        mBuilder.setProgress(progress);
        mBuilder.setCanceledOnTouchOutside(false);
        mBuilder.setCancelable(true);
        mBuilder.show();
    }

    protected void dismissLoading() {
        if (mBuilder != null) {
            mBuilder.dismiss();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(IBinder iBinder) {
        // Does nothing for a null token or when the input service is unavailable; HIDE_NOT_ALWAYS
        // leaves alone a keyboard that was opened with SHOW_FORCED.
        if (iBinder != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, so the check runs once per gesture; the event always
        // continues to super, so the tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判定是否需要隐藏
    private boolean isShouldHideKeyboard(View view, MotionEvent ev) {
        // A null or non-EditText focus fails this test, so dispatchTouchEvent only reaches
        // getWindowToken for a focused EditText.
        if (view instanceof EditText) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Strict comparisons treat an edge as outside: with left 10 and width 100, right is
            // 110, so a tap at x=110 returns true and hides the keyboard, while x=60 within the
            // vertical range returns false.
            return !(ev.getX() > left) || !(ev.getX() < right)
                    || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }
}
