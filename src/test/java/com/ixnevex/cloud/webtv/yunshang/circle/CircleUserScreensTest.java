/*
 * Covers the circle screens around a user: the report form, another user's circle page with follow
 * and block, one's own page, the unknown-user error with retry, and the blocked-users list in
 * settings. Each test opens its screen with CircleDetailActivityTest.open and then checks the
 * follow, block and report tables in the StandInServer store as JSON text. Toggle buttons are
 * tapped twice in a row, so every test checks both directions and leaves the stored pair as it
 * was.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import static com.ixnevex.cloud.webtv.yunshang.circle.CircleDetailActivityTest.open;
import static com.ixnevex.cloud.webtv.yunshang.circle.CircleDetailActivityTest.texts;
import static com.ixnevex.cloud.webtv.yunshang.circle.CircleMomentFragmentTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chenenyu.router.Router;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.circle.complain.CircleComplainActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.usercenter.CircleUserActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield.CircleShieldActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CircleUserScreensTest {

    static String links(StandInServer s, String table) {
        // The table is turned into JSON text so tests can search for an exact stored object as a
        // substring, which depends on the key order the server writes.
        return StandInServer.table(s.store(), table).toString();
    }

    @Test
    public void reportNeedsAReasonThenStoresTheReport() throws Exception {
        StandInServer s = StandIn.server();
        StandIn.login("13900000001");
        final CircleComplainActivity a = open(CircleComplainActivity.class,
                Router.build("circle_complain").with("id", "1").with("username", "13900000002"));
        ((EditText) a.findViewById(R.id.complain_content)).setText("发小广告");
        // Without a checked reason the form is refused with a toast, and nothing is stored.
        click(a.findViewById(R.id.complain_submit));
        assertEquals("请选择举报原因！", ShadowToast.getTextOfLatestToast());
        assertFalse(links(s, "circleReports").contains("发小广告"));

        RadioGroup reasons = a.findViewById(R.id.complain_reasons);
        ((RadioButton) reasons.getChildAt(1)).setChecked(true);
        click(a.findViewById(R.id.complain_submit));
        // A successful report closes the form, so isFinishing is the signal to read the store.
        StandIn.waitFor("the report", a::isFinishing);
        assertEquals("举报成功！", ShadowToast.getTextOfLatestToast());
        // objectId and dstUsername come from the route's id and username extras, and the logged-in
        // user goes into username.
        assertTrue(links(s, "circleReports").contains(
                "{\"username\":\"13900000001\",\"objectId\":\"1\",\"type\":\"广告骚扰\",\"content\":\"发小广告\",\"dstUsername\":\"13900000002\"}"));
    }

    @Test
    public void aReportWithAmpersandAndEqualsSignIsStoredAsTyped() throws Exception {
        StandInServer s = StandIn.server();
        StandIn.login("13900000003");
        final CircleComplainActivity a = open(CircleComplainActivity.class,
                Router.build("circle_complain").with("id", "3").with("username", "13900000002"));
        ((EditText) a.findViewById(R.id.complain_content)).setText("连续刷屏&广告=骚扰");
        ((RadioButton) ((RadioGroup) a.findViewById(R.id.complain_reasons)).getChildAt(1)).setChecked(true);
        click(a.findViewById(R.id.complain_submit));
        StandIn.waitFor("the report", a::isFinishing);
        // The '&' and '=' must reach the store unchanged, since the whole object is matched.
        assertTrue(links(s, "circleReports").contains(
                "{\"username\":\"13900000003\",\"objectId\":\"3\",\"type\":\"广告骚扰\",\"content\":\"连续刷屏&广告=骚扰\",\"dstUsername\":\"13900000002\"}"));
    }

    @Test
    public void userCentreShowsPostsMorePostsFollowsAndBlocks() throws Exception {
        StandInServer s = StandIn.server();
        StandIn.login("13900000002");
        final CircleUserActivity a = open(CircleUserActivity.class, Router.build("circle_user").with("username", "13900000005"));
        final RecyclerView list = a.findViewById(R.id.recyclerView);
        // The profile is loaded once the user's name shows and the first page holds 3 posts. One
        // more arrives through load more.
        StandIn.waitFor("the profile", () -> texts(a).contains("孙悦") && list.getAdapter().getItemCount() == 3);
        assertTrue(texts(a).contains("社区合唱团招新啦"));
        CircleMomentFragmentTest.swipeUp((SmartRefreshLayout) a.findViewById(R.id.refresh), list);
        StandIn.waitFor("more posts", () -> list.getAdapter().getItemCount() == 4);

        String pair = "{\"username\":\"13900000002\",\"dstUsername\":\"13900000005\"}";
        click(a.findViewById(R.id.follow));
        StandIn.waitFor("the follow", () -> texts(a).contains("已关注"));
        assertTrue(links(s, "circleFollows").contains(pair));
        click(a.findViewById(R.id.follow));
        // texts is a List, so contains("关注") matches only a view whose whole text is that, not the
        // earlier "已关注".
        StandIn.waitFor("the unfollow", () -> texts(a).contains("关注"));
        assertFalse(links(s, "circleFollows").contains(pair));

        click(a.findViewById(R.id.block));
        StandIn.waitFor("the block", () -> texts(a).contains("解除屏蔽"));
        assertTrue(links(s, "circleBlocks").contains(pair));
        click(a.findViewById(R.id.block));
        // The same exact match tells "屏蔽" apart from "解除屏蔽".
        StandIn.waitFor("the unblock", () -> texts(a).contains("屏蔽"));
        assertFalse(links(s, "circleBlocks").contains(pair));
    }

    @Test
    public void ownUserCentreOffersNoFollowOrBlock() throws Exception {
        // A freshly signed-up user opens their own page, so the name to wait for is read from
        // UMShareAPI.account.
        StandIn.signUp("13955557777");
        final CircleUserActivity a = open(CircleUserActivity.class, Router.build("circle_user").with("username", "13955557777"));
        StandIn.waitFor("the profile", () -> texts(a).contains(UMShareAPI.account.get("name")));
        // On one's own page, follow and block are hidden rather than disabled.
        assertFalse(a.findViewById(R.id.follow).isShown());
        assertFalse(a.findViewById(R.id.block).isShown());
    }

    @Test
    public void userCentreOfAnUnknownUserShowsTheErrorAndItsRetryLoadsAgain() throws Exception {
        StandInServer s = StandIn.server();
        StandIn.login("13900000002");
        final CircleUserActivity a = open(CircleUserActivity.class, Router.build("circle_user").with("username", "13900000077"));
        // An unknown username shows the load mask with this error, not a blank profile.
        StandIn.waitFor("the error", () -> texts(a).contains("解析异常，加载失败！"));
        JsonObject user = new JsonObject();
        user.addProperty("phone", "13900000077");
        user.addProperty("nickName", "新来的");
        // The user is added straight into the users table, so only a reload can pick it up.
        StandInServer.table(s.store(), "users").add(user);
        // The retry text inside load_mask reloads the profile, which now finds the added user.
        click(StandIn.viewWithText(a.findViewById(R.id.load_mask), "点击重试~"));
        StandIn.waitFor("the profile", () -> texts(a).contains("新来的"));
    }

    @Test
    public void blockedUsersAreListedAndUnblockedThenBlockedAgain() throws Exception {
        StandInServer s = StandIn.server();
        StandIn.login("13900000005");
        final CircleShieldActivity a = open(CircleShieldActivity.class, Router.build("circle_shield"));
        final RecyclerView list = a.findViewById(R.id.recyclerView);
        StandIn.waitFor("the list", () -> texts(a).contains("刘洋") && texts(a).contains("陈静"));

        String pair = "{\"username\":\"13900000005\",\"dstUsername\":\"13900000004\"}";
        // Row 0 is the blocked user whose pair is asserted below. Its status button unblocks
        // first.
        click(list.getChildAt(0).findViewById(R.id.status));
        StandIn.waitFor("the unblock", () -> "解除屏蔽成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(links(s, "circleBlocks").contains(pair));
        // the row is bound again, as when it is scrolled away and back, and keeps its state
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // After the rebind the button still acts as block, which shows that the unblocked state
        // belongs to the row's data and not to the view.
        click(list.getChildAt(0).findViewById(R.id.status));
        StandIn.waitFor("the block", () -> "您已屏蔽该用户！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(links(s, "circleBlocks").contains(pair));
    }
}
