package com.ixnevex.cloud.webtv.yunshang.practice.volunteer;

import static com.ixnevex.cloud.webtv.yunshang.practice.volunteer.PracticeVolunteerActivityTest.click;
import static com.ixnevex.cloud.webtv.yunshang.practice.volunteer.PracticeVolunteerActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.PracticeVolunteerSignActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.search.PracticeOrigationSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PracticeVolunteerSignActivityTest {

    private static ActivityController<PracticeVolunteerSignActivity> openSign(String phone, boolean isVolunteer, String id) throws Exception {
        StandIn.server();
        StandIn.login(phone);
        ActivityController<PracticeVolunteerSignActivity> c = open(PracticeVolunteerSignActivity.class, Router.build("practice_volunteer_sign")
                .with("isVolunteer", isVolunteer).with("id", id).with("instId", "1"));
        if (isVolunteer) {
            RecyclerView tags = c.get().findViewById(R.id.recycle_view);
            StandIn.waitFor("the service types", () -> tags.getChildCount() > 0);
        }
        return c;
    }

    private static JsonObject record(String table, String phone) throws Exception {
        return StandInServer.find(StandInServer.table(StandIn.server().store(), table), "phone", phone);
    }

    @Test
    public void appliesAsVolunteerWithTheOrganisationPicked() throws Exception {
        try (ActivityController<PracticeVolunteerSignActivity> c = openSign("13900000601", true, "")) {
            PracticeVolunteerSignActivity a = c.get();
            ((EditText) a.findViewById(R.id.name)).setText("孔新颖");
            click(((RecyclerView) a.findViewById(R.id.recycle_view)).getChildAt(0));

            // the picker opens for a result with the site's teams; its choice comes back
            click(a.findViewById(R.id.organization));
            Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity picker = Robolectric.buildActivity(PracticeOrigationSearchActivity.class, pick).setup().get();
            RecyclerView rows = picker.findViewById(R.id.recycle_view);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (PracticeVolunteerActivityTest.texts(rows, R.id.title).get(i).equals("东山读书会志愿队")) {
                    click(rows.getChildAt(i));
                }
            }
            click(picker.findViewById(R.id.commit));
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            assertEquals("东山读书会志愿队", ((TextView) a.findViewById(R.id.organization)).getText().toString());

            click(a.findViewById(R.id.install)); // agree to the terms
            click(a.findViewById(R.id.commit));
            StandIn.waitFor("the application", a::isFinishing);
            assertEquals("志愿者申请提交成功，请等待审核！", ShadowToast.getTextOfLatestToast());
            JsonObject vol = record("volunteers", "13900000601");
            assertEquals("孔新颖", vol.get("name").getAsString());
            assertEquals("男", vol.get("sex").getAsString());
            assertEquals(501, vol.get("orgId").getAsInt());
            assertEquals("1", vol.get("tagIds").getAsString());
            assertEquals("群众", vol.get("politicalFace").getAsString());
            assertEquals("NOT_VERIFY", vol.get("status").getAsString());
        }
    }

    @Test
    public void signsUpThePublicForAnActivity() throws Exception {
        try (ActivityController<PracticeVolunteerSignActivity> c = openSign("13900000602", false, "2")) {
            PracticeVolunteerSignActivity a = c.get();
            assertEquals("活动报名", ((TextView) a.findViewById(R.id.title)).getText().toString());
            assertFalse(a.findViewById(R.id.organization).isShown());
            ((EditText) a.findViewById(R.id.name)).setText("林小群");
            click(a.findViewById(R.id.commit));
            StandIn.waitFor("the sign-up", a::isFinishing);
            assertEquals("报名成功！", ShadowToast.getTextOfLatestToast());
            JsonObject m = record("massSignups", "13900000602");
            assertEquals("2", m.get("actId").getAsString());
            assertEquals("林小群", m.get("name").getAsString());
            assertEquals("男", m.get("sex").getAsString());
        }
    }

    @Test
    public void aTeamApplicationNeedsTheTermsAndContactsFreeOfOtherTeams() throws Exception {
        try (ActivityController<PracticeVolunteerSignActivity> c = openSign("13900000603", true, "")) {
            PracticeVolunteerSignActivity a = c.get();
            ((EditText) a.findViewById(R.id.name)).setText("严团长");
            click(a.findViewById(R.id.type_team));
            ((EditText) a.findViewById(R.id.team_name)).setText("新桥志愿队");
            click(a.findViewById(R.id.commit));
            assertEquals("请阅读并同意《志愿者服务协议》！", ShadowToast.getTextOfLatestToast());

            click(a.findViewById(R.id.add_contract));
            RecyclerView contacts = a.findViewById(R.id.contact_recyclerview);
            ((EditText) contacts.getChildAt(0).findViewById(R.id.contact_name)).setText("钱志远");
            ((EditText) contacts.getChildAt(0).findViewById(R.id.contact_phone)).setText("13900000501");
            click(a.findViewById(R.id.install));
            click(a.findViewById(R.id.commit));
            StandIn.waitFor("the refusal", () -> "以下联系人已加入其他服务队！".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(a.isFinishing());
            assertEquals(1, contacts.getAdapter().getItemCount());
            assertNull(record("volunteers", "13900000603"));
            assertNull(record("orgApplies", "13900000603"));
        }
    }
}
