/*
 * Wraps the app's private SharedPreferences file for reading int and boolean settings. Each
 * getInstance call builds a new wrapper over the application context's preferences, and the
 * getters return the stored value or the given default.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地设置（SharedPreferences），如正文字号 "fontSize"、省流量无图 "noPicture"。
 */
public class SpfManager {
    private static final String SPF_NAME = "app_settings";
    private final SharedPreferences preferences;

    private SpfManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 每次按传入的 Context 取应用的设置（系统自己缓存 SharedPreferences）
     */
    public static SpfManager getInstance(Context context) {
        // A fresh object is made on every call; no instance is kept here.
        return new SpfManager(context);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
