/*
 * Robolectric tests for the user's order list in PracticeOrderMineActivity and the order detail it
 * opens. open() routes "practice_order_mine" with a volunteer id, a phone and a volunteer flag,
 * then builds the activity from the intent the Router recorded. The list loads in pages of ten,
 * newest first; an upward drag at the end loads the next page. A row tap starts
 * PracticeOrderDetailActivity, whose project link starts PracticeActDetailActivity.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.PracticeActDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.order.mine.PracticeOrderMineActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.order.mine.detail.PracticeOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PracticeOrderMineActivityTest {

    @Before
    public void setUp() throws Exception {
        // Called before every test. The test that counts orders calls StandIn.server() again to
        // read the store.
        StandIn.server();
    }

    private static PracticeOrderMineActivity open(String volId, String userName, boolean isVolunteer) {
        Router.build("practice_order_mine").with("id", volId).with("userName", userName).with("isVolunteer", isVolunteer)
                .go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PracticeOrderMineActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersOrdersPagedAndOpensTheDetail() throws Exception {
        // Id "0" with isVolunteer false lists the orders of the phone number.
        PracticeOrderMineActivity activity = open("0", "13800000066", false);
        final RecyclerView list = activity.findViewById(R.id.recycle_view);
        StandIn.waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        View first = list.getChildAt(0);
        // Newest first: the first row shows the eleventh order.
        assertEquals("第11条群众点单：希望志愿者上门服务。", text(first, R.id.title));
        assertEquals("关爱帮扶·助残服务", text(first, R.id.type_name));
        assertEquals("社区垃圾分类宣传", text(first, R.id.act_title));

        // pull up at the end of the list: the second page holds the oldest order
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = activity.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 0, 0));
        StandIn.waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeOrderDetailActivity.class.getName(), intent.getComponent().getClassName());

        // the detail shows the order; its project link opens the project
        StandIn.login("13800000066");
        Activity detail = Robolectric.buildActivity(PracticeOrderDetailActivity.class, intent).setup().get();
        assertEquals("第11条群众点单：希望志愿者上门服务。", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        assertEquals("关爱帮扶·助残服务", ((TextView) detail.findViewById(R.id.type_name)).getText().toString());
        // The order has no pictures, so the picture grid is hidden.
        assertFalse(detail.findViewById(R.id.nine_layout).isShown());
        detail.findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent project = shadowOf(detail).getNextStartedActivity();
        assertEquals(PracticeActDetailActivity.class.getName(), project.getComponent().getClassName());
        // The project link passes the project id, title and user phone as extras.
        assertEquals("2|社区垃圾分类宣传|13800000066",
                project.getStringExtra("id") + "|" + project.getStringExtra("title") + "|" + project.getStringExtra("userName"));
    }

    @Test
    public void aVolunteerSeesTheOrdersOfHisVolIdAndAUserWithoutOrdersTheEmptyState() throws Exception {
        PracticeOrderMineActivity activity = open("1", "13800000001", true);
        final RecyclerView list = activity.findViewById(R.id.recycle_view);
        StandIn.waitFor("the volunteer's orders", () -> list.getAdapter().getItemCount() > 0);
        // Counts orders assigned to volunteer 1. The first page shows min(count, 10) of them, e.g.
        // 14 orders give 10 rows and 3 give 3.
        int mine = StandInServer.where(StandIn.server().store().getAsJsonArray("orders"), "volId", "1").size();
        assertEquals(Math.min(mine, 10), list.getAdapter().getItemCount());

        // A phone with no orders shows the empty-state text in the load mask.
        final View empty = open("0", "13900000000", false).findViewById(R.id.load_mask);
        StandIn.waitFor("the empty state", () -> StandIn.shownTexts(empty).contains("暂无任何点单内容！"));
    }
}
