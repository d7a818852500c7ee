/*
 * Robolectric tests for the practice tab inside MainActivity and for the street ranking screen,
 * checked against the JSON store of the server returned by StandIn.server(). Each test reads its
 * expected values from the store before opening a screen. It then polls with StandIn.waitFor until
 * the loaded rows appear, clicks views and reads the next started Intent from the application
 * shadow to check where each click leads. The ranking test opens its screen by routing with Router
 * and passing the recorded Intent to Robolectric.buildActivity.
 */
package com.ixnevex.cloud.webtv.yunshang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.news.catchnews.CatchNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.rank.PracticeRankActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail.StreetDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PracticeTabTest {

    /**
     * Takes the oldest activity start recorded by the shadow application, so each call uses up one
     * navigation; it returns null when no start is pending.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void practiceTabShowsTheOldPracticeHomeInBottomModeAndOpensTheRankingAndNews() throws Exception {
        StandInServer server = StandIn.server();
        // The activity count the first rank row is expected to show: the number of entries in the
        // activities array whose streetId is "1", read before the tab loads.
        int acts = StandInServer.where(server.store().getAsJsonArray("activities"), "streetId", "1").size();
        try (ActivityController<MainActivity> controller = MainActivityTest.launch()) {
            MainActivity activity = controller.get();
            activity.findViewById(R.id.tab_practice).performClick();
            // Runs the posted main-looper work so the tab switch is committed before the fragment
            // is looked up by its "practice" tag.
            shadowOf(Looper.getMainLooper()).idle();
            View tab = activity.getSupportFragmentManager().findFragmentByTag("practice").getView();
            final RecyclerView rank = tab.findViewById(R.id.rank_rv);
            final RecyclerView news = tab.findViewById(R.id.content_rv);
            RecyclerView counts = tab.findViewById(R.id.count_rv);
            // The three lists fill asynchronously; waiting for exact child counts (3 rank rows, 2
            // news rows, 4 counters) means the later getChildAt calls find laid-out rows.
            StandIn.waitFor("the practice home", () -> rank.getChildCount() == 3 && news.getChildCount() == 2
                    && counts.getChildCount() == 4);
            // Hosted in the bottom tab, the practice home keeps its own title bar hidden.
            assertFalse(tab.findViewById(R.id.title_layout).isShown());
            assertEquals(6, ((RecyclerView) tab.findViewById(R.id.navigation_rv)).getAdapter().getItemCount());
            assertEquals("城关街道新时代文明实践所", StandIn.shownTexts(rank.getChildAt(0)).get(0));
            // The second text of the first rank row is the count followed by its unit, so 5
            // matching activities must show as "5 次活动".
            assertEquals(acts + " 次活动", StandIn.shownTexts(rank.getChildAt(0)).get(1));

            tab.findViewById(R.id.rank_more).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The rank_more click must start PracticeRankActivity with the institution id "1" as
            // the "id" extra.
            Intent started = next();
            assertEquals(PracticeRankActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("1", started.getStringExtra("id"));
            // No idle runs before next(), so this row click is expected to record its start right
            // away.
            news.getChildAt(1).performClick();
            Intent catchNews = next();
            assertEquals(CatchNewsActivity.class.getName(), catchNews.getComponent().getClassName());
            // The recorded Intent is passed to a real CatchNewsActivity to check that the news it
            // names loads.
            CatchNewsActivity shown = Robolectric.buildActivity(CatchNewsActivity.class, catchNews).setup().get();
            StandIn.waitFor("the recommended news", () -> StandIn.shownTexts(shown.getWindow().getDecorView()).contains("实践中心志愿服务专题"));
        }
    }

    @Test
    public void streetRankingShowsTheTopThreeAndTheRestRankedByScore() throws Exception {
        StandInServer server = StandIn.server();
        // Routing through Router records the start on the shadow application, and next() then
        // supplies that Intent to buildActivity.
        Router.build("practice_rank").with("id", "1").go(RuntimeEnvironment.getApplication());
        try (ActivityController<PracticeRankActivity> controller =
                     Robolectric.buildActivity(PracticeRankActivity.class, next()).setup()) {
            PracticeRankActivity activity = controller.get();
            final RecyclerView list = activity.findViewById(R.id.recycle_view);
            StandIn.waitFor("the ranking", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            // Expected ranking: streets of institution 1 sorted by score. The top three fill the
            // podium layouts and the list holds the rest, so 7 streets give 4 list rows, with row
            // 0 being the fourth street shown as "4" plus two spaces plus its name.
            List<com.google.gson.JsonObject> streets =
                    StandInServer.where(server.store().getAsJsonArray("streets"), "instId", "1");
            // b minus a sorts from the highest score to the lowest.
            streets.sort((a, b) -> StandInServer.num(b, "score") - StandInServer.num(a, "score"));
            assertEquals(streets.size() - 3, list.getAdapter().getItemCount());
            assertEquals(StandInServer.str(streets.get(0), "name"), StandIn.shownTexts(activity.findViewById(R.id.rank_one_layout)).get(0));
            assertEquals(StandInServer.num(streets.get(2), "score") + " 分", StandIn.shownTexts(activity.findViewById(R.id.rank_three_layout)).get(1));
            assertEquals("4  " + StandInServer.str(streets.get(3), "name"), StandIn.shownTexts(list.getChildAt(0)).get(0));

            // The second podium head opens the detail of streets.get(1), passing that street's id
            // as the "streetId" extra.
            activity.findViewById(R.id.rank_head_two).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = next();
            assertEquals(StreetDetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(StandInServer.str(streets.get(1), "id"), started.getStringExtra("streetId"));
        }
        // an institution without positions shows the empty state
        Router.build("practice_rank").with("id", "999").go(RuntimeEnvironment.getApplication());
        // The earlier start has been taken already, so next() here returns the Intent for
        // institution 999.
        try (ActivityController<PracticeRankActivity> controller =
                     Robolectric.buildActivity(PracticeRankActivity.class, next()).setup()) {
            View mask = controller.get().findViewById(R.id.load_mask);
            StandIn.waitFor("the empty state", () -> StandIn.shownTexts(mask).contains("暂无任何内容！"));
        }
    }
}
