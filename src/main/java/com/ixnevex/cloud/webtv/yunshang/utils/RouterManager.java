/*
 * Opens screens by route name through the Router library, starting from an Activity, a Fragment or
 * any Context.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.chenenyu.router.Router;

public class RouterManager {

    /**
     * 打开登录页
     */
    public static void routerLogin(Context context, int mode) {
        // The login route name is fixed, and mode is passed along as an extra named mode.
        Router.build("newlogin_code").with("mode", mode).go(context);
    }

    /**
     * 按路由名打开页面
     */
    public static void router(String route, Activity activity) {
        Router.build(route).go(activity);
    }

    /**
     * 按路由名打开页面（从 Fragment 打开）
     */
    public static void router(String route, Fragment fragment) {
        Router.build(route).go(fragment);
    }
}
