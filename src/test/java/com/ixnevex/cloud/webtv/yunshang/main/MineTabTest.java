/*
 * Checks the main screen's "mine" tab as a logged-in seeded user and then as a logged-out one. The
 * first test copies a stored user into the app's login, checks the header, taps each row and
 * compares the started activity with AppRouteTable's map of route names, and then works through
 * the invite-code states. It ends by logging in as the inviter to see the invitee in the share
 * page's friends tab. logOut runs after each test.
 */
package com.ixnevex.cloud.webtv.yunshang.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.AppRouteTable;
import com.chenenyu.router.Router;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.circle.usercenter.CircleUserActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private static final String USER = "13800000099";

    @After
    public void logOut() {
        // Replaces the login after each test, so a following test does not start as the user set
        // here.
        LoginUtils.setloginSuccess(new UserInfoBean(), "");
    }

    private static View mineTab(ActivityController<MainActivity> controller) {
        controller.get().findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab is found by the "mine" tag only after the click has been idled through.
        return controller.get().getSupportFragmentManager().findFragmentByTag("mine").getView();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mineTabShowsTheUserOpensEachRowsRouteAndSubmitsTheInviteCode() throws Exception {
        StandInServer server = StandIn.server();
        String user = new Gson().toJson(StandInServer.find(server.store().getAsJsonArray("users"), "phone", USER))
                .replace("phone", "username").replace("headicon", "logo");
        LoginUtils.setloginSuccess(new Gson().fromJson(user, UserInfoBean.class), "accountLogin");
        try (ActivityController<MainActivity> controller = MainActivityTest.launch()) {
            View tab = mineTab(controller);
            assertEquals("黄小华", StandIn.shownTexts(tab).get(0));
            assertEquals("账号：" + USER, StandIn.shownTexts(tab).get(1));

            Map<String, Class<?>> routes = new HashMap<>();
            // The generated route table fills the map with route names mapped to activity classes.
            new AppRouteTable().handle(routes);
            int[] rows = {R.id.to_edit, R.id.user_my_scoop, R.id.user_scoop_follow, R.id.user_my_collection,
                    R.id.user_my_activity, R.id.user_my_home, R.id.friend_fans, R.id.recommend, R.id.user_setting};
            // names[i] is the route for rows[i], so both arrays must keep the same order and
            // length.
            String[] names = {"userinfo", "scoop_mine", "scoop_attention", "collect", "activity_mine", "circle_user",
                    "user_list", "share_Home", "setting"};
            for (int i = 0; i < rows.length; i++) {
                click(tab.findViewById(rows[i]));
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // The route name is the assertion message, so a failure names the row's route.
                assertEquals(names[i], routes.get(names[i]).getName(), started.getComponent().getClassName());
                if (rows[i] == R.id.user_my_home) {
                    // Only the own-home row is built into an activity, to check that the circle
                    // page opens on the logged-in user.
                    Activity home = Robolectric.buildActivity(CircleUserActivity.class, started).setup().get();
                    StandIn.waitFor("the user's own circle page", () -> StandIn.shownTexts(home.getWindow().getDecorView()).contains("黄小华"));
                }
            }

            EditText code = tab.findViewById(R.id.invite_code);
            // An empty code is refused with a toast before any request.
            click(tab.findViewById(R.id.commit_code_button));
            assertEquals("请输入邀请码！", ShadowToast.getTextOfLatestToast());
            code.setText("NOSUCH");
            click(tab.findViewById(R.id.commit_code_button));
            StandIn.waitFor("the refusal", () -> "邀请码无效！".equals(ShadowToast.getTextOfLatestToast()));
            code.setText("YS0001");
            click(tab.findViewById(R.id.commit_code_button));
            // An accepted code hides the invite-code section, which marks the code as saved.
            StandIn.waitFor("the code stored", () -> !tab.findViewById(R.id.user_invite_code).isShown());
            click(tab.findViewById(R.id.commit_code_button));
            // Once a code is saved, a further submit is refused, even though the code is still
            // typed in the box.
            StandIn.waitFor("the second refusal", () -> "您已填写过邀请码！".equals(ShadowToast.getTextOfLatestToast()));
        }
        // the inviter's friends list, as the inviter's own invite page shows it
        LoginUtils.setloginSuccess(new Gson().fromJson(new Gson().toJson(StandInServer.find(server.store().getAsJsonArray("users"), "phone", "13800000001"))
                .replace("phone", "username"), UserInfoBean.class), "accountLogin");
        try (ActivityController<Activity> share = StandIn.open(Router.build("share_Home"))) {
            assertEquals("YS0001", ((TextView) share.get().findViewById(R.id.share_code)).getText().toString());
            // Tab index 1 of the share page lists the invited friends.
            click(((SlidingTabLayout) share.get().findViewById(R.id.tablayout)).getTitleView(1));
            StandIn.waitFor("the invited friend", () -> StandIn.shownTexts(share.get().findViewById(R.id.recyclerView)).contains("黄小华"));
        }
    }

    @Test
    public void loggedOutTheUserRowOpensTheLogin() throws Exception {
        StandIn.server();
        try (ActivityController<MainActivity> controller = MainActivityTest.launch()) {
            View tab = mineTab(controller);
            // Without a login, the header's first text is the login prompt.
            assertEquals("点击登录", StandIn.shownTexts(tab).get(0));
            click(tab.findViewById(R.id.user_layout));
            Map<String, Class<?>> routes = new HashMap<>();
            new AppRouteTable().handle(routes);
            // The user row starts the activity mapped to the "newlogin_code" route.
            assertEquals(routes.get("newlogin_code").getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
