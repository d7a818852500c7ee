// Stand-in for Umeng analytics (com.umeng.analytics): the served jar fails bytecode verification under
// Robolectric (MobclickAgent.onEvent), so page statistics are not recorded; calls do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
