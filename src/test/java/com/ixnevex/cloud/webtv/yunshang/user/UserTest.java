package com.ixnevex.cloud.webtv.yunshang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

    /** Opens a route as the app does and builds the activity from the intent the router started. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> open(Router.RouteRequest request) throws Exception {
        request.go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pull up at the end of the list: SmartRefreshLayout's load-more. */
    static void pullUp(RecyclerView list, View refresh) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    static StandInServer server() throws Exception {
        return StandIn.server();
    }

    @Test
    public void messagesPageByDateAndCleanMarksThemAllRead() throws Exception {
        StandInServer server = server();
        StandIn.login("13900000014");
        try (ActivityController<Activity> c = open(Router.build("message"))) {
            Activity a = c.get();
            RecyclerView list = a.findViewById(R.id.message_recyclerview);
            StandIn.waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
            assertEquals("活动报名成功", StandIn.shownTexts(list).get(0));
            pullUp(list, a.findViewById(R.id.message_refresh));
            StandIn.waitFor("older page", () -> list.getAdapter().getItemCount() == 11);
            click(a.findViewById(R.id.message_clean));
            assertEquals(0, list.getAdapter().getItemCount());
            StandIn.waitFor("all read", () -> {
                for (JsonObject m : StandInServer.where(server.store().getAsJsonArray("messages"), "username", "13900000014")) {
                    if (!m.get("read").getAsBoolean()) return false;
                }
                return true;
            });
        }
    }
}
