package com.ixnevex.cloud.webtv.yunshang.practice.volunteer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list.PracticeVolunteerActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.PracticeVolunteerSignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PracticeVolunteerActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        StandIn.login("13800000099");
    }

    /** Starts the screen of a route from the intent Router builds for it. */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Router.RouteRequest route) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        route.go(from);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A drag on a pull-to-refresh layout: down (dy > 0) refreshes, up loads more. */
    static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? 10 : 700;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void browsesSearchesAndOpensSignUp() throws Exception {
        try (ActivityController<PracticeVolunteerActivity> c = open(PracticeVolunteerActivity.class,
                Router.build("practice_volunteer").with("id", "1").with("isVolunteer", false).with("title", "志愿者"))) {
            Activity a = c.get();
            RecyclerView rv = a.findViewById(R.id.recycle_view);
            StandIn.waitFor("the volunteers", () -> rv.getChildCount() > 0);
            assertEquals("志愿者", ((TextView) a.findViewById(R.id.title)).getText().toString());
            assertTrue(texts(rv, R.id.name).contains("张晓明"));
            assertTrue(texts(rv, R.id.service_team).contains("城关街道志愿服务队"));
            assertFalse(texts(rv, R.id.name).contains("李娜")); // not yet approved

            // a keyboard search stays a search through pull to refresh and load more
            EditText search = a.findViewById(R.id.search_txt);
            search.setText("钱志");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            List<String> found = Arrays.asList("钱志远", "钱志红", "钱志新");
            StandIn.waitFor("the search results", () -> texts(rv, R.id.name).equals(found));
            drag(a.findViewById(R.id.refresh), 600);
            StandIn.waitFor("the refresh", () -> rv.getAdapter().getItemCount() == 3);
            drag(a.findViewById(R.id.refresh), -600);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(300);
            StandIn.waitFor("the load more", () -> rv.getAdapter().getItemCount() == 3);
            assertEquals(found, texts(rv, R.id.name));

            click(a.findViewById(R.id.become_btn));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PracticeVolunteerSignActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("isVolunteer", false));
            assertEquals("1", next.getStringExtra("instId"));
        }
    }
}
