// Stand-in for Baidu mobile statistics (com.baidu.mobstat): the served jar fails bytecode verification
// under Robolectric (StatService.getSdkVersion), so page statistics are not recorded; calls do nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(Context context, String page) {
    }

    public static void onPageEnd(Context context, String page) {
    }
}
