/*
 * Runs runtime permission requests and sends each answer to the listener that asked.
 * requestPermissionsResult calls the listener at once when every permission is already held.
 * Otherwise it stores the listener under the request code and asks only for the missing
 * permissions. onRequestPermissionsResult must then be called with the system's answer; it looks
 * up, removes and notifies that listener. showTipsDialog offers the app's settings page after a
 * denial.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已有权限直接回调通过，否则向系统申请，结果由 BaseActivity.onRequestPermissionsResult 转回这里。
 */
public class MPermissionUtils {
    /**
     * Keyed by request code: a second request with the same code before the first is answered
     * replaces the first listener, which is then never called.
     */
    private static final SparseArray<OnPermissionListener> LISTENERS = new SparseArray<>();

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // This branch is also taken for an empty permissions array, which reports granted without
        // any system prompt.
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        LISTENERS.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    /**
     * 系统返回的申请结果
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionListener listener = LISTENERS.get(requestCode);
        if (listener == null) {
            return;
        }
        // The listener is removed before it is notified, so it fires at most once per request.
        LISTENERS.remove(requestCode);
        // An empty result array, which the system can deliver when a request is interrupted,
        // counts as denied; otherwise every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /**
     * 权限被拒绝后提示去设置里打开
     */
    public static void showTipsDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Opens this app's own details page in the system settings, where the user
                        // can grant permissions by hand.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
