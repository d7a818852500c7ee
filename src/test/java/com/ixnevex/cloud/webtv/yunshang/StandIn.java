package com.ixnevex.cloud.webtv.yunshang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin.binding.BindingActivity;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.OkHttpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/**
 * Test support: the in-process stand-in server the app reaches through the JVM proxy setting
 * (https through a tunnel to a certificate the JVM is told to trust),
 * the logged-in state the larger app's login leaves, and a bounded wait on the main looper.
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() throws Exception {
        // ButterKnife's click debouncer turns itself back on through a post on the clicked view;
        // a test that ends before that runs would leave clicks off for the next one in this JVM.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        if (server == null) {
            server = StandInServer.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.port()));
            // read when an OkHttp client is built: before the app's first request
            System.setProperty("javax.net.ssl.trustStore", server.trustStore());
            System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
            System.setProperty("javax.net.ssl.trustStoreType", "JKS");
        }
        return server;
    }

    public static void login(String userName) {
        AppContext.getApp().getConfData().put("userName", userName);
    }

    /** Logs in through the app's login screen with a WeChat profile of that id (a user the server knows). */
    public static void loginWithWeChat(String openid) throws Exception {
        Map<String, String> standIn = UMShareAPI.account;
        UMShareAPI.account = new HashMap<>();
        UMShareAPI.account.put("uid", openid);
        try (ActivityController<Activity> login = open(Router.build("newlogin_code"))) {
            login.get().findViewById(R.id.login_wechat).performClick();
            waitFor("logged in", login.get()::isFinishing);
        } finally {
            UMShareAPI.account = standIn;
        }
    }

    /** The code the server made and kept for that phone and use. */
    public static String captcha(StandInServer server, String phone, String type) throws Exception {
        waitFor("a code for " + phone, () -> StandInServer.where(StandInServer.table(server.store(), "captchas"), "telphone", phone)
                .stream().anyMatch(c -> type.equals(StandInServer.str(c, "type"))));
        return StandInServer.str(StandInServer.where(StandInServer.table(server.store(), "captchas"), "telphone", phone).stream()
                .filter(c -> type.equals(StandInServer.str(c, "type"))).reduce((x, y) -> y).get(), "code");
    }

    /** Signs a new user up as a person does: WeChat login with a new profile, then phone binding with the SMS code. */
    public static void signUp(String phone) throws Exception {
        Map<String, String> standIn = UMShareAPI.account;
        UMShareAPI.account = new HashMap<>(standIn);
        UMShareAPI.account.put("uid", "wx-" + phone);
        try (ActivityController<Activity> login = open(Router.build("newlogin_code"))) {
            click(login.get().findViewById(R.id.login_wechat));
            waitFor("binding opened", () -> shadowOf(login.get()).peekNextStartedActivity() != null);
            Intent intent = shadowOf(login.get()).getNextStartedActivity();
            try (ActivityController<BindingActivity> b = Robolectric.buildActivity(BindingActivity.class, intent).setup()) {
                BindingActivity bind = b.get();
                ((EditText) bind.findViewById(R.id.phononum)).setText(phone);
                click(bind.findViewById(R.id.btncode));
                ((EditText) bind.findViewById(R.id.editcode)).setText(captcha(server(), phone, "4"));
                click(bind.findViewById(R.id.binding));
                waitFor("bound", bind::isFinishing);
            }
        } finally {
            UMShareAPI.account = standIn;
        }
    }

    /** Steps of a test. */
    public interface Steps {
        void run() throws Exception;
    }

    /** Takes the steps while the network fails: the server out of reach (proxy on a closed port, no kept connection). */
    public static void offline(Steps steps) throws Exception {
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        try {
            steps.run();
        } finally {
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyPort", port);
        }
    }

    /** Opens a route the way the app does: the activity built from the intent the router started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(Router.RouteRequest route) throws Exception {
        route.go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /** A tap, then the main looper idled (ButterKnife's click debouncer turns itself back on there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out waiting for " + what, condition.call());
    }

    /** The first shown TextView (or Button) under a view that shows that text; null if none. */
    public static View viewWithText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the shown TextViews under a view, in tree order. */
    public static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
