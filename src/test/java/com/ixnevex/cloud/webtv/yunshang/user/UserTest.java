/*
 * Robolectric tests for the user screens: messages, password change, WeChat login with phone
 * binding, settings, the invite hub and the scoop home. Each test opens a route through open,
 * which lets Router start an intent from the application and builds whichever activity it names.
 * It then types and clicks, waits for toasts or list sizes with StandIn.waitFor, and checks the
 * server store, the request log or AppContext's config values. The WeChat test swaps the static
 * UMShareAPI.account and a server route, and restores both in finally blocks so later tests see
 * them unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin.binding.BindingActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield.CircleShieldActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

    /** Opens a route as the app does and builds the activity from the intent the router started. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> open(Router.RouteRequest request) throws Exception {
        // The activity class is read from the started intent, so one helper serves every route;
        // setup runs create, start and resume. Callers close the controller through
        // try-with-resources.
        request.go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    static void click(View view) {
        view.performClick();
        // Drains the main looper so work posted by the click is done before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pull up at the end of the list: SmartRefreshLayout's load-more. */
    static void pullUp(RecyclerView list, View refresh) {
        // Scrolls to the last item first, so the list counts as being at its end. It then sends a
        // down at y 400 and an up at y 0, a 400 pixel upward drag, straight to onTouchEvent rather
        // than through dispatch.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    static StandInServer server() throws Exception {
        // Tests keep the returned server to query its store and request log later.
        return StandIn.server();
    }

    @Test
    public void messagesPageByDateAndCleanMarksThemAllRead() throws Exception {
        StandInServer server = server();
        StandIn.login("13900000014");
        try (ActivityController<Activity> c = open(Router.build("message"))) {
            Activity a = c.get();
            RecyclerView list = a.findViewById(R.id.message_recyclerview);
            // The first page holds 10 messages; a pull-up loads the older page, bringing the total
            // to 11.
            StandIn.waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
            assertEquals("活动报名成功", StandIn.shownTexts(list).get(0));
            pullUp(list, a.findViewById(R.id.message_refresh));
            StandIn.waitFor("older page", () -> list.getAdapter().getItemCount() == 11);
            click(a.findViewById(R.id.message_clean));
            // Clean empties the list at once. The server marks this user's messages read
            // afterwards, so the store is polled until none is left unread.
            assertEquals(0, list.getAdapter().getItemCount());
            StandIn.waitFor("all read", () -> {
                for (JsonObject m : StandInServer.where(server.store().getAsJsonArray("messages"), "username", "13900000014")) {
                    if (!m.get("read").getAsBoolean()) return false;
                }
                return true;
            });
        }
        try (ActivityController<Activity> c = open(Router.build("message"))) {
            RecyclerView list = c.get().findViewById(R.id.message_recyclerview);
            // Reopened, the screen lists 10 messages again, so messages already read are still
            // shown.
            StandIn.waitFor("the read messages listed again", () -> list.getAdapter().getItemCount() == 10);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void waitToast(String text) throws Exception {
        // Passes as soon as the latest toast equals text, so an earlier toast with the same text
        // would also satisfy it.
        StandIn.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void modifyPasswordWithTheSmsCodeTheServerMadeAndRefusesAWrongOne() throws Exception {
        StandInServer server = server();
        StandIn.login("13900000014");
        JsonObject user = StandInServer.find(server.store().getAsJsonArray("users"), "phone", "13900000014");
        try (ActivityController<Activity> c = open(Router.build("modify"))) {
            Activity a = c.get();
            click(a.findViewById(R.id.modify_getcode));
            // The code is read from the server for this phone with the argument 2, after the code
            // request was sent.
            String code = StandIn.captcha(server, "13900000014", "2");
            waitToast("验证码已发送，请耐心等待...");
            type(a, R.id.modify_code, code);
            click(a.findViewById(R.id.modify_commit));
            // A code without a new password is refused with a parameter error, and the stored
            // password stays old123.
            waitToast("参数错误！");
            assertEquals("old123", StandInServer.str(user, "password"));
            type(a, R.id.modify_pwd, "new456");
            // A code with an extra prefix is refused as wrong. Only the exact code changes the
            // password and closes the screen.
            type(a, R.id.modify_code, "x" + code);
            click(a.findViewById(R.id.modify_commit));
            waitToast("验证码错误！");
            assertEquals("old123", StandInServer.str(user, "password"));
            type(a, R.id.modify_code, code);
            click(a.findViewById(R.id.modify_commit));
            StandIn.waitFor("changed", a::isFinishing);
            assertEquals("new456", StandInServer.str(user, "password"));
        }
    }

    @Test
    public void wechatLoginSendsANewProfileToPhoneBindingThenLogsItInAndKnownUsersGetTheirInviteCode() throws Exception {
        StandInServer server = server();
        // The default account is kept so that finally can restore it, and userName is cleared so
        // nobody starts logged in.
        Map<String, String> standIn = UMShareAPI.account;
        AppContext.getApp().getConfData().put("userName", "");
        try {
            // With no account set, the WeChat login reports the authorisation as cancelled.
            UMShareAPI.account = null;
            try (ActivityController<Activity> c = open(Router.build("newlogin_code"))) {
                click(c.get().findViewById(R.id.login_wechat));
                waitToast("授权取消");
            }
            // A known open id logs straight in, filling userName and the user's invite code.
            StandIn.loginWithWeChat("wx-open-14");
            assertEquals("13900000014 YQ0014", AppContext.getApp().getConValue("userName") + " " + AppContext.getApp().getConValue("code"));

            // With the default account the user is unknown, so login opens the binding form, whose
            // name field is prefilled from the account.
            UMShareAPI.account = standIn;
            try (ActivityController<Activity> c = open(Router.build("newlogin_code"))) {
                Activity a = c.get();
                click(a.findViewById(R.id.login_wechat));
                // The binding screen starts only after an asynchronous call, hence the wait before
                // popping its intent.
                StandIn.waitFor("binding opened", () -> shadowOf(a).peekNextStartedActivity() != null);
                Intent intent = shadowOf(a).getNextStartedActivity();
                try (ActivityController<BindingActivity> b = Robolectric.buildActivity(BindingActivity.class, intent).setup()) {
                    BindingActivity bind = b.get();
                    assertEquals(standIn.get("name"), ((EditText) bind.findViewById(R.id.editname)).getText().toString());
                    type(bind, R.id.phononum, "13900000099");
                    click(bind.findViewById(R.id.btncode));
                    String code = StandIn.captcha(server, "13900000099", "4");
                    type(bind, R.id.editinvitation, "YS0001");
                    type(bind, R.id.editcode, "x" + code);
                    // A wrong code keeps the form open. The right code binds the phone with invite
                    // code YS0001 and finishes with result code 666.
                    click(bind.findViewById(R.id.binding));
                    waitToast("验证码错误！");
                    type(bind, R.id.editcode, code);
                    click(bind.findViewById(R.id.binding));
                    StandIn.waitFor("bound", bind::isFinishing);
                    assertEquals(666, shadowOf(bind).getResultCode());
                }
            }
            JsonObject stored = StandInServer.find(server.store().getAsJsonArray("users"), "phone", "13900000099");
            // The stored user keeps the account uid as openid, sex M and the inviter code typed
            // in, and that phone is now logged in with its own code.
            assertEquals(standIn.get("uid") + " M YS0001", StandInServer.str(stored, "openid") + " " + StandInServer.str(stored, "sex") + " " + StandInServer.str(stored, "inviter"));
            assertEquals("13900000099 YQ0099", AppContext.getApp().getConValue("userName") + " " + AppContext.getApp().getConValue("code"));

            AppContext.getApp().getConfData().put("userName", "");
            // A second login with the same uid now finds the bound user directly.
            StandIn.loginWithWeChat(standIn.get("uid"));
            assertEquals("13900000099", AppContext.getApp().getConValue("userName"));

            // a binding whose user info the server does not give logs nobody in
            AppContext.getApp().getConfData().put("userName", "");
            // Makes the user-info path answer with a 202 error. route returns the previous
            // handler, which finally puts back.
            StandInServer.Handler info = server.route("conf.portal.example", "/App_Config/user/getUserInfo", r -> StandInServer.error(202, "用户不存在"));
            UMShareAPI.account = new HashMap<>(standIn);
            UMShareAPI.account.put("uid", "wx-13900000098");
            try (ActivityController<Activity> c = open(Router.build("newlogin_code"))) {
                click(c.get().findViewById(R.id.login_wechat));
                StandIn.waitFor("binding opened", () -> shadowOf(c.get()).peekNextStartedActivity() != null);
                try (ActivityController<BindingActivity> b = Robolectric.buildActivity(BindingActivity.class, shadowOf(c.get()).getNextStartedActivity()).setup()) {
                    BindingActivity bind = b.get();
                    type(bind, R.id.phononum, "13900000098");
                    click(bind.findViewById(R.id.btncode));
                    type(bind, R.id.editcode, StandIn.captcha(server, "13900000098", "4"));
                    click(bind.findViewById(R.id.binding));
                    // Binding is refused with a toast, the form stays open, and userName stays
                    // empty.
                    waitToast("用户不存在！");
                    assertFalse(bind.isFinishing());
                    assertEquals("", AppContext.getApp().getConValue("userName"));
                }
            } finally {
                server.route("conf.portal.example", "/App_Config/user/getUserInfo", info);
            }
        } finally {
            UMShareAPI.account = standIn;
        }
    }

    @Test
    public void theLoginScreenSendsTheUsersDetailsOverTls() throws Exception {
        StandInServer server = server();
        // The request count is noted first, so only the requests made by this login are searched
        // for the https authorize URL.
        int before = server.requests().size();
        StandIn.loginWithWeChat("wx-open-14");
        List<String> asked = server.requests().subList(before, server.requests().size());
        assertTrue(asked.toString(), asked.contains("https://conf.portal.example/App_Config/user/wechatAuthorize"));
    }

    @Test
    public void settingsShowAndClearTheCacheKeepWifiOnlyOpenTheBlockListAndLogOut() throws Exception {
        StandIn.login("13900000014");
        File glide = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        glide.mkdirs();
        // 2048 bytes in the cache directory plus 1024 in Glide's disk-cache folder make 3072
        // bytes, shown as 3.0KB. Clearing shows 0.0KB and deletes the Glide file.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache").toPath(), new byte[2048]);
        Files.write(new File(glide, "a.0").toPath(), new byte[1024]);
        try (ActivityController<Activity> c = open(Router.build("setting"))) {
            Activity a = c.get();
            TextView size = a.findViewById(R.id.cache_size);
            assertEquals("3.0KB", size.getText().toString());
            click(a.findViewById(R.id.clear));
            assertEquals("0.0KB", size.getText().toString());
            assertFalse(new File(glide, "a.0").exists());
            assertEquals("V1.0.0", ((TextView) a.findViewById(R.id.version_name)).getText().toString());
            ((Switch) a.findViewById(R.id.wifiload)).setChecked(true);
            // Checking the switch stores true under the wifiload key in Hawk.
            assertTrue(Hawk.get("wifiload", false));
            click(a.findViewById(R.id.shield_list));
            assertEquals(CircleShieldActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            click(a.findViewById(R.id.unlogin));
            // Logging out finishes the screen and empties userName and code. Reopened, the screen
            // hides the log-out button.
            assertTrue(a.isFinishing());
            assertEquals("", AppContext.getApp().getConValue("userName"));
            assertEquals("", AppContext.getApp().getConValue("code"));
        }
        try (ActivityController<Activity> c = open(Router.build("setting"))) {
            assertFalse(c.get().findViewById(R.id.unlogin).isShown());
        }
    }

    @Test
    public void inviteHubShowsMyCodeTheInvitedFriendsFaceToFaceQrAndTheTeachingPage() throws Exception {
        // Only called so the server exists before the WeChat login; its result is not needed.
        server();
        StandIn.loginWithWeChat("wx-open-14");
        try (ActivityController<Activity> c = open(Router.build("share_Home"))) {
            Activity a = c.get();
            assertEquals("YQ0014", ((TextView) a.findViewById(R.id.share_code)).getText().toString());
            // The teaching page is built from the intent it started, and its back button finishes
            // it.
            click(a.findViewById(R.id.btn_teach));
            Intent teach = shadowOf(a).getNextStartedActivity();
            Activity t = Robolectric.buildActivity((Class<Activity>) Class.forName(teach.getComponent().getClassName()), teach).setup().get();
            click(t.findViewById(R.id.back));
            assertTrue(t.isFinishing());
            // The face-to-face page must show the user's name and a QR drawable.
            click(a.findViewById(R.id.share_facinttow));
            Intent face = shadowOf(a).getNextStartedActivity();
            Activity qr = Robolectric.buildActivity((Class<Activity>) Class.forName(face.getComponent().getClassName()), face).setup().get();
            assertEquals("王小川", ((TextView) qr.findViewById(R.id.username)).getText().toString());
            assertTrue(((ImageView) qr.findViewById(R.id.qrimg)).getDrawable() != null);
            // Clicking the second tab loads the invited friends, whose count text and list are
            // polled.
            click(((SlidingTabLayout) a.findViewById(R.id.tablayout)).getTitleView(1));
            TextView num = a.findViewById(R.id.friendNum);
            StandIn.waitFor("invited friends", () -> num.getText().toString().equals("你已经邀请了2位好友"));
            assertTrue(StandIn.shownTexts(a.findViewById(R.id.recyclerView)).contains("赵一鸣"));
        }
    }

    @Test
    public void scoopHomeShowsTopicTabsAndTheScoopsOfATopic() throws Exception {
        server();
        StandIn.login("13900000014");
        try (ActivityController<Activity> c = open(Router.build("scoop"))) {
            Activity a = c.get();
            ViewGroup tabs = a.findViewById(R.id.scoop_tabs);
            RecyclerView list = a.findViewById(R.id.recyclerView);
            // Both the topic tabs and the scoop list load asynchronously, so the wait checks three
            // of each together.
            StandIn.waitFor("tabs and scoops", () -> tabs.getChildCount() == 3 && list.getAdapter().getItemCount() == 3);
            assertEquals("[全部, 民生, 交通]", StandIn.shownTexts(tabs).toString());
            assertEquals("菜市场排水不畅", StandIn.shownTexts(list).get(0));
            // Clicking the third tab filters the list to that topic's single scoop.
            click(tabs.getChildAt(2));
            StandIn.waitFor("one topic", () -> list.getAdapter().getItemCount() == 1);
            assertEquals("[路口红绿灯故障]", StandIn.shownTexts(list).toString());
        }
    }
}
