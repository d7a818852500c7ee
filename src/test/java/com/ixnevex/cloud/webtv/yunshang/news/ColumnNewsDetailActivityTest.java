/*
 * Tests the column news screen opened with a title, column id and cover. The first batch must hold
 * six rows, rows with and without covers use different layouts, and a tap opens the screen that
 * matches each row's type. A pull-up loads one more row. A second test checks that the column
 * still loads when globalStyle is on and the style list is removed. Rows are found by adapter
 * position through the layout manager. pullUp sends a synthetic upward drag to the refresh view.
 */
package com.ixnevex.cloud.webtv.yunshang.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.news.catchnews.CatchNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.column.detail.ColumnNewsDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.video.VideoNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ColumnNewsDetailActivityTest {

    /**
     * findViewByPosition only finds rows that are laid out, so row must be on screen or the call
     * fails on null.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(R.id.title)).getText().toString();
    }

    /**
     * Clicks the row at that position, runs the posted main-looper work, then returns the start it
     * recorded, or null if none was recorded.
     */
    private static Intent tap(RecyclerView list, int row) {
        list.getLayoutManager().findViewByPosition(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheColumnsNewsByCursorLoadsMoreAndARowOpensItsType() throws Exception {
        StandIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnNewsDetailActivity.class)
                .putExtra("title", "城关镇").putExtra("id", "301").putExtra("cover", "http://img.newsapp.example/column/301.png");
        try (ActivityController<ColumnNewsDetailActivity> controller = Robolectric.buildActivity(ColumnNewsDetailActivity.class, intent).setup()) {
            ColumnNewsDetailActivity activity = controller.get();
            final RecyclerView list = activity.findViewById(R.id.recycle_view);
            // The first batch for column 301 is expected to hold six items.
            StandIn.waitFor("the first batch", () -> list.getAdapter().getItemCount() == 6);
            assertEquals("城关镇", ((TextView) activity.findViewById(R.id.title)).getText().toString());
            assertEquals("推荐：城关镇新建三座口袋公园", title(list, 1));
            assertEquals("视频：城关镇文艺汇演", title(list, 3));
            // a news with a cover is drawn with its picture, one without by the no-picture row
            assertNotNull(list.getLayoutManager().findViewByPosition(2).findViewById(R.id.cover));
            assertNull(list.getLayoutManager().findViewByPosition(4).findViewById(R.id.cover));

            // A recommended row opens CatchNewsActivity and a video row opens VideoNewsActivity,
            // each with the item's id as the "id" extra.
            Intent catchNews = tap(list, 1);
            assertEquals(CatchNewsActivity.class.getName(), catchNews.getComponent().getClassName());
            assertEquals("7001", catchNews.getStringExtra("id"));
            Intent video = tap(list, 3);
            assertEquals(VideoNewsActivity.class.getName(), video.getComponent().getClassName());
            assertEquals("5005", video.getStringExtra("id"));

            // The pull-up asks for the batch after the current cursor; it adds one item, so the
            // count goes from 6 to 7 and the new item sits at position 6.
            pullUp(activity.findViewById(R.id.refresh));
            StandIn.waitFor("the next batch", () -> list.getAdapter().getItemCount() == 7);
            assertEquals("城关镇举办志愿服务集市", title(list, 6));
        }
    }

    @Test
    public void aGlobalStyleWithNoStyleListStillShowsTheColumn() throws Exception {
        StandIn.server();
        // The test edits the map from getConfData and puts both keys back in finally, so later
        // tests see the old style settings.
        Map<String, Object> conf = AppContext.getApp().getConfData();
        // The removed value is kept so it can be restored; Map.remove returns null if the key was
        // absent.
        Object styles = conf.remove("styleBeanList");
        conf.put("globalStyle", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnNewsDetailActivity.class)
                .putExtra("title", "城关镇").putExtra("id", "301").putExtra("cover", "http://img.newsapp.example/column/301.png");
        try (ActivityController<ColumnNewsDetailActivity> controller = Robolectric.buildActivity(ColumnNewsDetailActivity.class, intent).setup()) {
            RecyclerView list = controller.get().findViewById(R.id.recycle_view);
            StandIn.waitFor("the first batch", () -> list.getAdapter().getItemCount() == 6);
        } finally {
            conf.put("globalStyle", false);
            conf.put("styleBeanList", styles);
        }
    }

    /**
     * A synthetic upward drag at mid-width: down at y 610, a move to 310, then up at 10, 10 ms
     * apart. That is 600 pixels of travel, which the test expects to trigger loading more.
     */
    static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 610, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 310, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 10, 0));
    }
}
