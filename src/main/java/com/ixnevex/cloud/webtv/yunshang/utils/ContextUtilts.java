/*
 * Holds one app-wide Context in a single static instance. getmContext returns null until
 * setmContext has been called, so callers depend on that call happening first.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.content.Context;

/**
 * 全局 Context，网络请求用它作 tag。
 */
public class ContextUtilts {
    private static final ContextUtilts INSTANCE = new ContextUtilts();
    private Context mContext;

    public static ContextUtilts getInstance() {
        return INSTANCE;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context context) {
        mContext = context;
    }
}
