/*
 * One Robolectric test opens SubStreetShowActivity through the "practice_sub_street_show" route
 * for institution 62 and pages through its positions. The test waits for a first page of ten rows,
 * then fakes a pull-up on the refresh view, expecting the rest of the store's records for 62 to be
 * added. It ends by checking the first row's texts and the detail intent that a click on that row
 * starts.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.street;

import static org.junit.Assert.assertEquals;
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
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail.StreetDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.show.SubStreetShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SubStreetShowActivityTest {

    @Test
    public void pagedPositionsLoadMoreAndARowOpensItsDetail() throws Exception {
        // The total is counted from the store before the activity opens, so the final row count
        // follows the store's data.
        int total = StandInServer.where(StandIn.server().store().getAsJsonArray("streets"), "instId", "62").size();
        Intent intent = SubStreetMainActivityTest.route("practice_sub_street_show", "id", "62");
        try (ActivityController<SubStreetShowActivity> c = Robolectric.buildActivity(SubStreetShowActivity.class, intent).setup()) {
            SubStreetShowActivity activity = c.get();
            assertEquals("实践阵地", ((TextView) activity.findViewById(R.id.title)).getText().toString());
            RecyclerView rows = activity.findViewById(R.id.recycle_view);
            // A first page of exactly ten rows means the page size is ten.
            StandIn.waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);

            // pull up at the end of the list: the next page is added
            rows.scrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idle();
            View refresh = activity.findViewById(R.id.refresh);
            long now = SystemClock.uptimeMillis();
            // A down event at y 400 followed 100 ms later by an up event at y 0 makes a 400-pixel
            // upward drag, which triggers loading more.
            refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
            refresh.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 0, 0));
            // One pull-up adds a single page of ten, so reaching total needs the store to hold
            // between 11 and 20 records for institution 62; with more records this wait would time
            // out.
            StandIn.waitFor("the second page", () -> rows.getAdapter().getItemCount() == total);

            // Scrolling back to the top makes child 0 the first item again, the one the assertions
            // below read.
            rows.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("东山街道第1实践站", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
            assertEquals("服务项目：0场", ((TextView) rows.getChildAt(0).findViewById(R.id.act)).getText().toString());
            rows.getChildAt(0).performClick();
            Intent detail = SubStreetMainActivityTest.nextStarted();
            assertEquals(StreetDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("621", detail.getStringExtra("streetId"));
            // The detail intent carries both the row's streetId and the institution id 62 that
            // opened this list.
            assertEquals("62", detail.getStringExtra("id"));
        }
    }
}
