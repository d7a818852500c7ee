/*
 * Writes user actions and page visits to the Android log through one shared instance. onResume
 * stores a start time for each page name, and onPause removes it to log the time spent, so both
 * calls must use the same name. A pause without a matching resume logs 0 ms.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.action;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户行为日志：记录事件与页面停留时长（写入日志）。
 */
public class ActionLogUtils {
    private static final String TAG = "ActionLog";
    private static final ActionLogUtils INSTANCE = new ActionLogUtils();

    /**
     * Keyed by page name rather than by activity, so two screens that share a name overwrite each
     * other's start time.
     */
    private final Map<String, Long> pageStart = new HashMap<>();

    public static ActionLogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 事件
     */
    public void onEvent(String eventId) {
        record("event " + eventId);
    }

    /**
     * 页面流转事件：从 from 页面到 to 页面
     */
    public void onEvent(String eventId, String from, String to) {
        record("event " + eventId + " " + from + " -> " + to);
    }

    /**
     * 页面开始显示
     */
    public void onResume(Activity activity, String pageName) {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // durations stay right even if the clock is reset.
        pageStart.put(pageName, SystemClock.elapsedRealtime());
        record("page start " + pageName + " (" + activity.getClass().getSimpleName() + ")");
    }

    /**
     * 页面离开，记录停留时长
     */
    public void onPause(Activity activity, String pageName) {
        Long start = pageStart.remove(pageName);
        long duration = start == null ? 0 : SystemClock.elapsedRealtime() - start;
        record("page end " + pageName + " " + duration + "ms (" + activity.getClass().getSimpleName() + ")");
    }

    private void record(String text) {
        Log.i(TAG, text);
    }
}
