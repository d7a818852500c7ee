/*
 * Starts the app's launcher activity and checks the home tab: the advert strip, the paged gathered
 * news, the column list and the pushed-message popup. launch is shared with the circle and
 * mine-tab tests, so every main-screen test also checks that the launcher intent resolves to
 * MainActivity. pull gives the refresh layout a real touch drag, which is how the news list loads
 * its second page.
 */
package com.ixnevex.cloud.webtv.yunshang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.home.fragment.HomeFragment;
import com.ixnevex.cloud.webtv.yunshang.news.column.ColumnNewsListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.normal.NormalNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, so this follows the manifest rather
        // than naming the class directly.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is returned after setup(), so callers can close it with
        // try-with-resources.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void homeTabShowsAdvertsGatheredNewsPagedAndTheConfiguredColumnList() throws Exception {
        StandInServer server = StandIn.server();
        StandIn.login("");
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            final RecyclerView news = activity.findViewById(R.id.content_rv);
            // The first page holds 10 news items.
            StandIn.waitFor("the first page", () -> news.getAdapter().getItemCount() == 10);
            // all counts every stored item of section 31, so the second page must bring the list
            // up to the full section.
            int all = StandInServer.where(server.store().getAsJsonArray("gatherNews"), "sectionId", "31").size();
            assertTrue(StandIn.shownTexts(activity.findViewById(R.id.adv_rv)).contains("文明实践在身边"));
            assertEquals("云上区召开新时代文明实践推进会", StandIn.shownTexts(news.getChildAt(0)).get(0));

            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
            assertTrue(home.getChildFragmentManager().findFragmentById(R.id.column_layout) instanceof ColumnNewsListFragment);
            // both columns of the seed show their names whole within the box
            RecyclerView columns = activity.findViewById(R.id.column_layout).findViewById(R.id.recycle_view);
            // The seed has 2 columns, and both must be laid out as children, not just counted by
            // the adapter.
            StandIn.waitFor("the columns", () -> columns.getAdapter().getItemCount() == 2);
            assertEquals(2, columns.getChildCount());
            for (int i = 0; i < 2; i++) {
                TextView name = columns.getChildAt(i).findViewById(R.id.title);
                Rect shown = new Rect();
                // A visible rectangle as tall as the view means the title is not cut off at the
                // top or bottom.
                assertTrue(name.getGlobalVisibleRect(shown) && shown.height() == name.getHeight());
            }

            news.scrollBy(0, 100000);
            // The list is already at its end, so an upward drag of 600 pixels triggers load more
            // and not refresh.
            pull(activity.findViewById(R.id.refresh), -600);
            StandIn.waitFor("the second page", () -> news.getAdapter().getItemCount() == all);

            news.scrollToPosition(0);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The first row opens the news activity with the item's id as a string extra.
            news.getChildAt(0).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(NormalNewsActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("401", started.getStringExtra("id"));
        }
    }

    @Test
    public void pushedMessagesPopUpOverTheHomeTabAndATapOpensTheItem() throws Exception {
        StandIn.server();
        StandIn.login("13800000002");
        try (ActivityController<MainActivity> controller = launch()) {
            // The popup appears after launch once the messages load, so its showing state is
            // polled.
            StandIn.waitFor("the message popup", () -> {
                PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return p != null && p.isShowing();
            });
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ViewPager pager = pop.findViewById(R.id.view_pager);
            // Two pushed items become two pager pages; the first opens the same news item as the
            // list does.
            assertEquals(2, pager.getAdapter().getCount());
            pager.getChildAt(0).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(NormalNewsActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("401", started.getStringExtra("id"));
        }
        // the user's message history is kept apart from the pushed items
        try (ActivityController<Activity> messages = StandIn.open(Router.build("message"))) {
            View list = messages.get().findViewById(R.id.message_recyclerview);
            StandIn.waitFor("the history", () -> StandIn.shownTexts(list).contains("积分到账提醒"));
        } finally {
            StandIn.login("");
        }
    }

    /**
     * Sends the gesture through dispatchTouchEvent so parent views can intercept it as they would
     * a finger. The move is split into halves 10 ms apart. For example, on a view 1200 pixels tall
     * with dy -600, y runs 600, 300, 0 before the up at 0.
     */
    static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
