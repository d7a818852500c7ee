package com.ixnevex.cloud.webtv.yunshang.practice.volunteer;

import static com.ixnevex.cloud.webtv.yunshang.practice.volunteer.PracticeVolunteerActivityTest.click;
import static com.ixnevex.cloud.webtv.yunshang.practice.volunteer.PracticeVolunteerActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.practice.team.detail.PracticeTeamDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list.PracticeVolunteerActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PracticeTeamDetailActivityTest {

    private static ActivityController<PracticeTeamDetailActivity> openTeam(String volId) throws Exception {
        StandIn.server();
        StandIn.login("13900000" + volId);
        ActivityController<PracticeTeamDetailActivity> c = open(PracticeTeamDetailActivity.class, Router.build("practice_team_detail")
                .with("orgId", "501").with("volId", volId).with("instId", "1"));
        TextView name = c.get().findViewById(R.id.name);
        StandIn.waitFor("the team", () -> name.getText().toString().equals("东山读书会志愿队"));
        return c;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTeamAndAVolunteerAsksToJoin() throws Exception {
        try (ActivityController<PracticeTeamDetailActivity> c = openTeam("503")) {
            PracticeTeamDetailActivity a = c.get();
            assertEquals("队伍详情", text(a, R.id.title));
            int members = 0;
            for (JsonObject v : StandInServer.where(StandIn.server().store().getAsJsonArray("volunteers"), "orgId", "501")) {
                members += v.get("status").getAsString().equals("PASS") ? 1 : 0;
            }
            assertEquals(members + "", text(a, R.id.vol_num));
            assertEquals("在东山街道开展读书分享和图书整理。", text(a, R.id.summary));
            assertTrue(text(a, R.id.volunteer_list).startsWith("钱志远"));
            SlidingTabLayout tabs = a.findViewById(R.id.tabLayout);
            assertEquals("服务项目", tabs.getTitleView(0).getText().toString());
            assertEquals("东山读书会动态", tabs.getTitleView(1).getText().toString());
            assertFalse(a.findViewById(R.id.more).isShown());

            click(a.findViewById(R.id.volunteer_list_layout));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PracticeVolunteerActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("501", next.getStringExtra("orgId"));

            assertTrue(a.findViewById(R.id.bottom_layout).isShown());
            click(a.findViewById(R.id.become_btn));
            StandIn.waitFor("the join request", () -> !a.findViewById(R.id.bottom_layout).isShown());
            assertEquals("申请成功，等待审核！", ShadowToast.getTextOfLatestToast());
            JsonObject join = StandInServer.find(StandIn.server().store().getAsJsonArray("orgJoins"), "volId", "503");
            assertEquals("501", join.get("orgId").getAsString());
        }
    }

    @Test
    public void aMemberLeavesTheTeam() throws Exception {
        try (ActivityController<PracticeTeamDetailActivity> c = openTeam("502")) {
            PracticeTeamDetailActivity a = c.get();
            assertTrue(a.findViewById(R.id.more).isShown());
            assertFalse(a.findViewById(R.id.bottom_layout).isShown());
            String before = text(a, R.id.vol_num);
            click(a.findViewById(R.id.more));
            assertNotNull(ShadowDialog.getLatestDialog());
            click(ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn));
            StandIn.waitFor("the exit", () -> !text(a, R.id.vol_num).equals(before));
            assertEquals("您已成功退出该服务队！", ShadowToast.getTextOfLatestToast());
            assertTrue(a.findViewById(R.id.bottom_layout).isShown());
            assertEquals(0, StandInServer.find(StandIn.server().store().getAsJsonArray("volunteers"), "id", "502").get("orgId").getAsInt());
        }
    }
}
