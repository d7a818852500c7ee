/*
 * Holds process-wide state for the app. onCreate stores the instance in a static field,
 * initialises Hawk storage and the ContextUtilts helper, and seeds a shared config map with
 * defaults for user fields and runtime settings. Other code reads that map through
 * getApp().getConfData() or getConValue, and tracks open screens with registerActivity and
 * unregisterActivity.
 */
package com.ixnevex.cloud.webtv.yunshang.common;

import android.app.Activity;
import android.app.Application;

import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用入口：保存运行时配置与登录用户信息。
 */
public class AppContext extends Application {
    /**
     * Set only in onCreate, so getApp returns null if it is called before the Application has been
     * created.
     */
    private static AppContext app;
    private final Map<String, Object> confData = new HashMap<>();
    /**
     * The contains check before add keeps each Activity instance listed once, so a single
     * unregisterActivity call removes it completely.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppContext getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Hawk.init(this).build();
        ContextUtilts.getInstance().setmContext(this);
        // 未登录时用户信息为空串，接口参数不会是 null
        confData.put("userName", "");
        confData.put("nickName", "");
        confData.put("headicon", "");
        confData.put("code", "");
        // 运行时配置（由首页配置下发）的缺省值：调用处会强转成基本类型，不能为空
        confData.put("HttpCodeUrl", "https://conf.newsapp.example/Live_Interactive/interface");
        confData.put("sectionId", "");
        confData.put("globalStyle", false);
        confData.put("globalCommon", 0);
        confData.put("globalVideo", 0);
        confData.put("styleBeanList", new ArrayList<Object>());
    }

    /**
     * 记录打开的页面
     */
    public void registerActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void unregisterActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Returns the live map, not a copy, so a put by any caller is seen by every later getConValue.
     */
    public Map<String, Object> getConfData() {
        return confData;
    }

    /**
     * Returns null for a key that was never put; unboxing that null, for example with an (int)
     * cast, throws NullPointerException.
     */
    public Object getConValue(String key) {
        return confData.get(key);
    }
}
