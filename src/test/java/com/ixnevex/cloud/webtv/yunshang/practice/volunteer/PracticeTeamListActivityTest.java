package com.ixnevex.cloud.webtv.yunshang.practice.volunteer;

import static com.ixnevex.cloud.webtv.yunshang.practice.volunteer.PracticeVolunteerActivityTest.click;
import static com.ixnevex.cloud.webtv.yunshang.practice.volunteer.PracticeVolunteerActivityTest.open;
import static com.ixnevex.cloud.webtv.yunshang.practice.volunteer.PracticeVolunteerActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.practice.team.detail.PracticeTeamDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.team.list.PracticeTeamListActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.PracticeVolunteerSignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PracticeTeamListActivityTest {

    private static ActivityController<PracticeTeamListActivity> openList(int status) throws Exception {
        StandIn.server();
        StandIn.login("13800000099");
        return open(PracticeTeamListActivity.class, Router.build("practice_team_list")
                .with("id", status == 1 ? "1" : "0").with("status", status).with("instId", "1"));
    }

    @Test
    public void listsTheTeamsAndOpensOne() throws Exception {
        try (ActivityController<PracticeTeamListActivity> c = openList(0)) {
            Activity a = c.get();
            RecyclerView rv = a.findViewById(R.id.recycle_view);
            StandIn.waitFor("the teams", () -> rv.getChildCount() > 0);
            int teams = 0;
            for (String inst : new String[]{"1", "2"}) {
                teams += StandInServer.where(StandIn.server().store().getAsJsonArray("teams"), "instId", inst).size();
            }
            assertEquals(Math.min(10, teams), rv.getAdapter().getItemCount());
            assertEquals("城关街道志愿服务队", texts(rv, R.id.title).get(0));
            assertEquals("主管单位：城关街道新时代文明实践所", texts(rv, R.id.organization).get(0));
            int members = 0;
            for (com.google.gson.JsonObject v : StandInServer.where(StandIn.server().store().getAsJsonArray("volunteers"), "orgId", "1")) {
                members += v.get("status").getAsString().equals("PASS") ? 1 : 0;
            }
            RecyclerView counts = rv.getChildAt(0).findViewById(R.id.count_rv);
            assertEquals(members + "", texts(counts, R.id.num).get(0));

            click(rv.getChildAt(0));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PracticeTeamDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("1", next.getStringExtra("orgId"));
            assertEquals("0", next.getStringExtra("volId"));

            click(a.findViewById(R.id.become_btn));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PracticeVolunteerSignActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("1", next.getStringExtra("instId"));
        }
    }

    @Test
    public void aVolunteerSeesNoSignUpBar() throws Exception {
        try (ActivityController<PracticeTeamListActivity> c = openList(1)) {
            View bar = c.get().findViewById(R.id.bottom_layout);
            assertFalse(bar.isShown());
            assertTrue(c.get().findViewById(R.id.title).isShown());
        }
    }
}
