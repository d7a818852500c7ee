/*
 * Robolectric tests for SubStreetMainActivity, which also provide the static helpers route and
 * nextStarted that the other street tests call. Each test opens the activity through the
 * "practice_sub_street" route for an institution id and waits for the VerticalTabLayout to be
 * filled from the server. The tab texts are then compared with two fixed leading tabs followed by
 * the store's institutions whose parentId matches. The tests cover tab switching, a row opening
 * StreetDetailActivity, the search entry, recreation and an institution that has no areas.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.street;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chenenyu.router.Router;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.practice.search.PracticeSearchActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.SubStreetMainActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail.StreetDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalTabLayout;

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
public class SubStreetMainActivityTest {

    /** The intent the route builds, with String extras given as name, value pairs. */
    static Intent route(String route, String... extras) {
        // extras is read as name, value pairs, so an odd count makes extras[i + 1] throw. Under
        // Robolectric, go() on the application only records the started intent, which
        // getNextStartedActivity then removes and returns so the caller can build the activity
        // from it.
        Router.RouteRequest request = Router.build(route);
        for (int i = 0; i < extras.length; i += 2) {
            request.with(extras[i], extras[i + 1]);
        }
        request.go(RuntimeEnvironment.getApplication());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Each call removes the oldest recorded start, so a second call returns the following intent,
     * or null when none is left.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tabsOfAreasFromTheServerEachWithItsPositionsThatOpenTheirDetail() throws Exception {
        StandInServer server = StandIn.server();
        Intent intent = route("practice_sub_street", "id", "1");
        try (ActivityController<SubStreetMainActivity> c = Robolectric.buildActivity(SubStreetMainActivity.class, intent).setup()) {
            SubStreetMainActivity activity = c.get();
            VerticalTabLayout tabs = activity.findViewById(R.id.tablayout);
            StandIn.waitFor("the area tabs", () -> tabs.getTabAt(0) != null);

            // The expected list is the two fixed tabs followed by the matching institution names
            // in store order, because assertEquals on lists checks both order and count.
            List<String> expected = new ArrayList<>();
            expected.add("实践中心");
            expected.add("实践所");
            for (JsonObject inst : StandInServer.where(server.store().getAsJsonArray("institutions"), "parentId", "1")) {
                expected.add(StandInServer.str(inst, "name"));
            }
            assertEquals(expected, StandIn.shownTexts(tabs));

            // the first tab lists the institution's type-2 positions, with their current project
            ViewPager pager = activity.findViewById(R.id.verticalviewpager);
            // getView must be non-null here, so the adapter's getItem has to return the fragment
            // already attached rather than a new one.
            View first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
            StandIn.waitFor("type-2 positions", () -> StandIn.shownTexts(first).contains("人民路社区新时代文明实践站"));
            assertTrue(StandIn.shownTexts(first).contains("已结束：春节送福进万家"));
            // Joining the list with toString lets the check reject the text even when it appears
            // only inside a longer label.
            assertFalse(StandIn.shownTexts(first).toString().contains("文明积分"));

            // the area tab 城关街道 lists that area's own positions; a row opens its detail
            tabs.getTabAt(expected.indexOf("城关街道")).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected.indexOf("城关街道"), pager.getCurrentItem());
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            StandIn.waitFor("the area's positions", () -> StandIn.shownTexts(page).contains("中山路社区新时代文明实践站"));
            RecyclerView rows = page.findViewById(R.id.recycle_view);
            // The first row of this area is expected to be street 611, whose id and title the
            // detail intent carries.
            rows.getChildAt(0).performClick();
            Intent detail = nextStarted();
            assertEquals(StreetDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("611", detail.getStringExtra("streetId"));
            assertEquals("中山路社区新时代文明实践站", detail.getStringExtra("title"));

            activity.findViewById(R.id.search_txt).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent search = nextStarted();
            assertEquals(PracticeSearchActivity.class.getName(), search.getComponent().getClassName());
            // The search screen receives the same institution id "1" that opened this activity.
            assertEquals("1", search.getStringExtra("id"));
        }
    }

    @Test
    public void afterARotationTheAreasAndTheirPositionsAreStillShown() throws Exception {
        StandIn.server();
        Intent intent = route("practice_sub_street", "id", "1");
        try (ActivityController<SubStreetMainActivity> c = Robolectric.buildActivity(SubStreetMainActivity.class, intent).setup()) {
            VerticalTabLayout tabs = c.get().findViewById(R.id.tablayout);
            StandIn.waitFor("the area tabs", () -> tabs.getTabAt(0) != null);
            // The texts shown before recreation become the reference, so the rebuilt tabs must
            // match them exactly.
            List<String> expected = StandIn.shownTexts(tabs);
            c.recreate();
            VerticalTabLayout again = c.get().findViewById(R.id.tablayout);
            StandIn.waitFor("the area tabs again", () -> again.getTabAt(0) != null);
            assertEquals(expected, StandIn.shownTexts(again));
            // After recreation the pager's fragments are children of the fragment tagged
            // "practice_substreet", so the lookup goes through that fragment's child manager and
            // the switcher tag.
            View first = c.get().getSupportFragmentManager().findFragmentByTag("practice_substreet").getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.verticalviewpager + ":0").getView();
            StandIn.waitFor("type-2 positions", () -> StandIn.shownTexts(first).contains("人民路社区新时代文明实践站"));
            assertFalse(StandIn.shownTexts(first).toString().contains("文明积分"));
        }
    }

    @Test
    public void anInstitutionWithoutAreasShowsNoContent() throws Exception {
        StandIn.server();
        // Institution "2" is expected to have no areas, so the load mask shows its empty text.
        Intent intent = route("practice_sub_street", "id", "2");
        try (ActivityController<SubStreetMainActivity> c = Robolectric.buildActivity(SubStreetMainActivity.class, intent).setup()) {
            View mask = c.get().findViewById(R.id.load_mask);
            StandIn.waitFor("the empty page", () -> StandIn.shownTexts(mask).contains("暂无任何内容！"));
        }
    }
}
