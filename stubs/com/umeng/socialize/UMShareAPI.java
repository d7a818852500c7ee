// Stand-in for Umeng share (com.umeng.socialize, not served), a sign-in service: no WeChat can be
// reached, so both sign-in calls (doOauthVerify, getPlatformInfo) answer asynchronously on the main
// thread with the WeChat profile in account: by default one plain stand-in profile that no seeded
// user holds (its first login goes on to phone binding); a test may set another one, or null (cancel).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    /** The WeChat profile (uid, name, gender, iconurl) a sign-in gets; null: the user cancels. */
    public static Map<String, String> account = new HashMap<>();

    static {
        account.put("uid", "wx-stand-in");
        account.put("name", "微信用户");
        account.put("gender", "男");
        account.put("iconurl", "http://img.user.example/wx/stand-in.png");
    }

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    private static void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final Map<String, String> profile = account;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile == null) {
                    listener.onCancel(platform, action);
                } else {
                    listener.onComplete(platform, action, new HashMap<>(profile));
                }
            }
        });
    }
}
