/*
 * Robolectric tests drive StreetDetailActivity through a routed intent and compare what it shows
 * with records read from the StandInServer store. Each test opens the activity with open, waits
 * through StandIn.waitFor until the server's answers reach the views, and closes the controller
 * with try-with-resources. The three tests cover a fully loaded position with its albums, tabs and
 * news paging; a login made after a rotation; and a position without albums together with an
 * unknown id.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.street;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail.StreetDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StreetDetailActivityTest {

    /**
     * Builds the intent through the "practice_street_detail" route with a fixed id of "61" plus
     * the given streetId and title. setup() then runs the activity to its visible state, so its
     * views exist before any test looks them up.
     */
    private static ActivityController<StreetDetailActivity> open(String streetId, String title) {
        Intent intent = SubStreetMainActivityTest.route("practice_street_detail", "id", "61", "streetId", streetId, "title", title);
        return Robolectric.buildActivity(StreetDetailActivity.class, intent).setup();
    }

    @Test
    public void showsAlbumsIntroductionScoreAndTabsOfThePosition() throws Exception {
        // The expected score, summary and album count come from the store's "611" record, not from
        // literals, so the assertions follow the store's data.
        JsonObject street = StandInServer.find(StandIn.server().store().getAsJsonArray("streets"), "id", "611");
        try (ActivityController<StreetDetailActivity> c = open("611", "中山路社区新时代文明实践站")) {
            StreetDetailActivity activity = c.get();
            TextView score = activity.findViewById(R.id.score);
            // The score is written only once the server has answered, so this wait comes before
            // every assertion on views filled from that same answer.
            StandIn.waitFor("the score", () -> score.getText().length() > 0);
            assertEquals(StandInServer.str(street, "score"), score.getText().toString());
            assertEquals("中山路社区新时代文明实践站", ((TextView) activity.findViewById(R.id.title)).getText().toString());
            assertEquals(StandInServer.str(street, "information"), ((TextView) activity.findViewById(R.id.summary)).getText().toString());
            RecyclerView albums = activity.findViewById(R.id.exhibition_rv);
            assertEquals(street.getAsJsonArray("albums").size(), albums.getAdapter().getItemCount());

            final ViewPager pager = activity.findViewById(R.id.view_pager);
            // A position with albums gets two pages, while the 621 test below expects only one.
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals("服务项目", pager.getAdapter().getPageTitle(0));
            assertEquals("实践站动态", pager.getAdapter().getPageTitle(1));
            SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout);
            assertTrue(StandIn.shownTexts(tabs).contains("实践站动态"));
            // dark titles on the white strip, the selected one in a colour of its own
            int selected = tabs.getTitleView(0).getCurrentTextColor();
            int other = tabs.getTitleView(1).getCurrentTextColor();
            // A luminance below 0.5 means both colours are dark, and the inequality means the
            // selected tab has its own colour.
            assertTrue(selected != other && Color.luminance(selected) < 0.5f && Color.luminance(other) < 0.5f);
            StandIn.waitFor("the position's projects", () -> StandIn.shownTexts(pager).contains("中山路邻里节"));

            // the catalog's tab: its news from the server, five a page, newest first; a row opens the news
            pager.setCurrentItem(1);
            // Index 0 of the store's catalog 601 news must be the row the page shows first, so the
            // store has to list that news in display order.
            JsonObject first = StandInServer.where(StandIn.server().store().getAsJsonArray("news"), "catalogID", "601").get(0);
            // Index 1 of getFragments assumes the news fragment is the second one attached; any
            // other attached fragment would shift this lookup.
            RecyclerView news = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycle_view);
            // A count of exactly 5 means one page is loaded, even when the store holds more news
            // for the catalog.
            StandIn.waitFor("the position's news", () -> news.getAdapter().getItemCount() == 5);
            assertTrue(StandIn.shownTexts(news).contains(StandInServer.str(first, "title")));
            news.getChildAt(0).performClick();
            // Idling runs the posted click work, so the detail intent is recorded before
            // getNextStartedActivity reads it.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(StandInServer.str(first, "ID"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("id"));

            // "more" opens the album in the image browser
            activity.findViewById(R.id.exhibition_more).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void aLoginAfterARotationOnTheNewsTabLeavesTheProjectsToLoadWhenTheirTabIsShown() throws Exception {
        // Called only for its effect before the activity opens; the returned server is not used.
        StandIn.server();
        try (ActivityController<StreetDetailActivity> c = open("611", "中山路社区新时代文明实践站")) {
            ViewPager pager = c.get().findViewById(R.id.view_pager);
            StandIn.waitFor("the position's projects", () -> StandIn.shownTexts(pager).contains("中山路邻里节"));
            pager.setCurrentItem(1);
            // recreate destroys and rebuilds the activity as a rotation does. Views found before
            // this point belong to the old instance, which is why every later lookup goes through
            // c.get().
            c.recreate();
            TextView score = c.get().findViewById(R.id.score);
            StandIn.waitFor("the score", () -> score.getText().length() > 0);

            // The stored user is serialised, its "phone" key is renamed to "username", and the
            // result is parsed as a UserInfoBean. replace works on the whole JSON text, so any
            // value containing "phone" is renamed as well.
            LoginUtils.setloginSuccess(new Gson().fromJson(new Gson().toJson(StandInServer.find(StandIn.server().store()
                    .getAsJsonArray("users"), "phone", "13800000001")).replace("phone", "username"), UserInfoBean.class), "accountLogin");
            Thread.sleep(1000); // time for an answer to a request the login might send
            shadowOf(Looper.getMainLooper()).idle();
            ((ViewPager) c.get().findViewById(R.id.view_pager)).setCurrentItem(0);
            // The page is found by the adapter's "android:switcher:<pager id>:<position>" tag,
            // because the rebuilt fragment manager may hold its fragments in a different order.
            RecyclerView projects = c.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0")
                    .getView().findViewById(R.id.recycle_view);
            StandIn.waitFor("the projects", () -> projects.getChildCount() > 0);
            // Exactly one item means the login and the late tab switch load the projects once,
            // with no duplicated rows.
            assertEquals(1, projects.getAdapter().getItemCount());
            assertTrue(StandIn.shownTexts(projects).contains("中山路邻里节"));
        }
    }

    @Test
    public void aPositionWithoutAlbumsHidesTheStripAndAnUnknownOneShowsNoContent() throws Exception {
        StandIn.server();
        try (ActivityController<StreetDetailActivity> c = open("621", "东山街道第1实践站")) {
            TextView score = c.get().findViewById(R.id.score);
            StandIn.waitFor("the score", () -> score.getText().length() > 0);
            assertEquals(View.GONE, c.get().findViewById(R.id.exhibition_layout).getVisibility());
            // This position has no albums, and the pager keeps a single page.
            assertEquals(1, ((ViewPager) c.get().findViewById(R.id.view_pager)).getAdapter().getCount());
        }
        // Street id 999 matches no record, so the page falls back to its empty state, and the
        // title is left blank.
        try (ActivityController<StreetDetailActivity> c = open("999", "")) {
            View mask = c.get().findViewById(R.id.load_mask);
            StandIn.waitFor("the empty page", () -> StandIn.shownTexts(mask).contains("暂无任何内容！"));
            // On the empty page the back button stays visible, so the user can leave the page.
            assertEquals(View.VISIBLE, c.get().findViewById(R.id.btn_error_back).getVisibility());
        }
    }
}
