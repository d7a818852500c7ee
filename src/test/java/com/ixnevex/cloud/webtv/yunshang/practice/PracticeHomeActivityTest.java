/*
 * Tests PracticeHomeActivity for one institution. It checks the counters, the paged recommended
 * projects and the team list against the store, and that a pull to refresh picks up a team added
 * to the store. It also covers the empty state for unknown institution 999, the volunteer id sent
 * when a team is opened after switching user, and that the home survives recreate. setUp logs in
 * user 13800000001 before each test, and open builds the activity with an institution id and a
 * fixed title. openTeam drains all recorded starts and keeps the last.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.view.gridviewpager.GridViewPager;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PracticeHomeActivityTest {
    /**
     * Set in setUp before each test; used to read and edit the seed arrays.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        StandIn.login("13800000001");
    }

    /**
     * The title extra is a fixed string that the tests compare against the title view.
     */
    private ActivityController<PracticeHomeActivity> open(String instId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeHomeActivity.class)
                .putExtra("id", instId)
                .putExtra("title", "新时代文明实践中心");
        return Robolectric.buildActivity(PracticeHomeActivity.class, intent).setup();
    }

    /**
     * Collects the text of view id from each laid-out child in child order, so rows that are not
     * laid out are left out.
     */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void showsTheInstitutionsCountersRecommendationsAndTeamsAndReloadsOnPull() throws Exception {
        try (ActivityController<PracticeHomeActivity> controller = open("1")) {
            PracticeHomeActivity activity = controller.get();
            final RecyclerView teams = activity.findViewById(R.id.team_rv);
            StandIn.waitFor("the team list", () -> teams.getAdapter().getItemCount() > 0);

            // Expected team rows: teams whose instId is 1. The first counter must show the same
            // number as text.
            int teamCount = StandInServer.where(server.store().getAsJsonArray("teams"), "instId", "1").size();
            assertEquals(teamCount, teams.getAdapter().getItemCount());
            assertTrue(teams.isShown());
            assertEquals("新时代文明实践中心", ((TextView) activity.findViewById(R.id.title)).getText().toString());

            RecyclerView counts = activity.findViewById(R.id.count_rv);
            assertEquals(4, counts.getAdapter().getItemCount());
            assertEquals(String.valueOf(teamCount), texts(counts, R.id.num).get(0));
            assertEquals("组织团体(个)", texts(counts, R.id.title).get(0));

            // 6 recommended projects in the seed: 2 pages of 2 x 2, with one dot per page
            GridViewPager recommend = activity.findViewById(R.id.recommend);
            assertEquals(2, recommend.getPageCount());
            assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.point_layout)).getChildCount());
            assertTrue(texts(teams, R.id.title).contains("城关街道志愿服务队"));

            // a team added on the server shows after a pull to refresh
            JsonObject team = new JsonObject();
            team.addProperty("id", 99);
            team.addProperty("instId", 1);
            team.addProperty("name", "新成立志愿服务队");
            // The new team goes straight into the store's teams array, so only a refresh can make
            // it appear.
            server.store().getAsJsonArray("teams").add(team);
            View refresh = activity.findViewById(R.id.refresh);
            // A drag down from the top triggers the refresh; the adapter must then grow by exactly
            // one.
            pullDown(refresh);
            StandIn.waitFor("the new team", () -> teams.getAdapter().getItemCount() == teamCount + 1);
            StandIn.waitFor("the new row", () -> texts(teams, R.id.title).contains("新成立志愿服务队"));
            // Removing the team restores the seed array for later tests.
            server.store().getAsJsonArray("teams").remove(team);
        }
    }

    @Test
    public void anInstitutionTheServerDoesNotKnowShowsTheEmptyState() throws Exception {
        try (ActivityController<PracticeHomeActivity> controller = open("999")) {
            final LoadingLayout mask = controller.get().findViewById(R.id.load_mask);
            StandIn.waitFor("the empty state", () -> StandIn.shownTexts(mask).contains("暂无任何内容！"));
            // The team list must stay hidden behind the empty state.
            assertTrue(!controller.get().findViewById(R.id.team_rv).isShown());
        }
    }

    @Test
    public void aUserWhoIsNoVolunteerLoggingInAfterAVolunteerSendsNoVolunteerId() throws Exception {
        try (ActivityController<PracticeHomeActivity> controller = open("1")) {
            final RecyclerView teams = controller.get().findViewById(R.id.team_rv);
            StandIn.waitFor("the team list", () -> teams.getAdapter().getItemCount() > 0);
            // With the setUp user logged in, opening the first team sends volId 1.
            assertEquals("1", openTeam(teams).getStringExtra("volId"));

            StandIn.loginWithWeChat("wx-open-1");
            // Each poll clicks the first team again, so the wait ends only once a fresh click
            // sends volId 0.
            StandIn.waitFor("no volunteer id", () -> "0".equals(openTeam(teams).getStringExtra("volId")));
        }
    }

    /**
     * Clicks the first team, then drains every recorded start and returns the last one, or null if
     * none; without the drain, older pending starts would be returned first.
     */
    private static Intent openTeam(RecyclerView teams) {
        teams.getChildAt(0).performClick();
        Intent started = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started = i;
        }
        return started;
    }

    @Test
    public void afterARotationTheHomeIsStillShown() throws Exception {
        try (ActivityController<PracticeHomeActivity> controller = open("1")) {
            final RecyclerView teams = controller.get().findViewById(R.id.team_rv);
            StandIn.waitFor("the team list", () -> teams.getAdapter().getItemCount() > 0);
            // recreate destroys and rebuilds the activity as a configuration change does; the home
            // fragment must come back visible under its "practice" tag.
            controller.recreate();
            Fragment home = controller.get().getSupportFragmentManager().findFragmentByTag("practice");
            assertTrue(home.isVisible());
            assertTrue(controller.get().findViewById(R.id.load_mask).isShown());
            // Views are looked up again because recreate creates a new activity instance.
            final RecyclerView again = controller.get().findViewById(R.id.team_rv);
            // The rebuilt list must reach the same item count as the list had before recreate.
            StandIn.waitFor("the team list again", () -> again.getAdapter().getItemCount() == teams.getAdapter().getItemCount());
            assertEquals("新时代文明实践中心", ((TextView) controller.get().findViewById(R.id.title)).getText().toString());
        }
    }

    /**
     * Starts at y 10, moves down 60 pixels every 10 ms for ten steps to y 610, then lifts; the
     * stepwise moves let the refresh view follow the 600-pixel drag.
     */
    static void pullDown(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610, 0));
    }
}
