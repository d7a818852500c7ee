/*
 * Robolectric tests for the volunteer list, the sign-up form, the organisation picker, the team
 * list and the team detail screens, run against the server that StandIn.server() returns and whose
 * store the assertions read. Each test is logged in: setUp logs in a default phone, and openSign
 * logs in another. It opens a screen from the intent Router starts, and waits with StandIn.waitFor
 * for asynchronous loads. It then clicks views and checks the texts shown, toasts, the next
 * started intent and store records. The started intents form a queue, so next must be called once
 * per start and in the order the starts happened.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeSignOrgBean;
import com.ixnevex.cloud.webtv.yunshang.practice.team.detail.PracticeTeamDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.team.list.PracticeTeamListActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list.PracticeVolunteerActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.PracticeVolunteerSignActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.search.PracticeOrigationSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VolunteerAndTeamTest {

    /**
     * The server call comes first, then the login of the default user. Tests that need a different
     * user log in again, as openSign does.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.server();
        StandIn.login("13800000099");
    }

    /** Starts the screen of a route from the intent Router builds for it. */
    private static <T extends Activity> T open(Class<T> type, Router.RouteRequest route) {
        // Router needs an activity to start from, so a bare Activity is built only to launch the
        // route. The intent it starts is taken by next, which also checks the target class, and is
        // used to build and set up the real screen.
        route.go(Robolectric.buildActivity(Activity.class).setup().get());
        return Robolectric.buildActivity(type, next(type)).setup().get();
    }

    /**
     * Pops the oldest activity start the application recorded and fails unless it targets type.
     * The intent is consumed, so a second call for the same start gets the next one. If nothing
     * was started, the intent is null and getComponent throws NullPointerException rather than
     * failing the assertion.
     */
    private static Intent next(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Reads the TextView with the given id from each child currently laid out in rv, in adapter
     * order. Rows not laid out are absent, which the picker test relies on before jumping to a
     * keyword.
     */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Drains the main looper after the click, so posted work such as toasts, dialogs and adapter
     * updates is done before the caller asserts.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the row of the named store table whose field matches value. Tests assert null from
     * it when a refused form stored nothing.
     */
    private static JsonObject record(String table, String field, String value) throws Exception {
        return StandInServer.find(StandInServer.table(StandIn.server().store(), table), field, value);
    }

    /**
     * Counts the volunteers of orgId whose status is PASS, so pending applicants are left out; the
     * member counts on screen are compared with this. A volunteer row without a status makes get
     * return null and throws NullPointerException.
     */
    private static int members(String orgId) throws Exception {
        List<JsonObject> vols = StandInServer.where(StandIn.server().store().getAsJsonArray("volunteers"), "orgId", orgId);
        return (int) vols.stream().filter(v -> v.get("status").getAsString().equals("PASS")).count();
    }

    @Test
    public void volunteerListBrowsesSearchesAndOpensSignUp() throws Exception {
        // Opened as a user who is not a volunteer, for inst 1; the list loads asynchronously,
        // hence the wait for a first child.
        Activity a = open(PracticeVolunteerActivity.class, Router.build("practice_volunteer")
                .with("id", "1").with("isVolunteer", false).with("title", "志愿者"));
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        StandIn.waitFor("the volunteers", () -> rv.getChildCount() > 0);
        assertEquals("张晓明", texts(rv, R.id.name).get(0));
        assertEquals("城关街道志愿服务队", texts(rv, R.id.service_team).get(0));
        assertFalse(texts(rv, R.id.name).contains("李娜")); // not approved yet

        // a keyboard search stays a search through pull to refresh
        EditText search = a.findViewById(R.id.search_txt);
        search.setText("钱志");
        // Setting the text alone does not search; the IME search action runs it, and the rows must
        // match these three names exactly and in this order.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> found = Arrays.asList("钱志远", "钱志红", "钱志新");
        StandIn.waitFor("the search results", () -> texts(rv, R.id.name).equals(found));
        View refresh = a.findViewById(R.id.refresh);
        // A hand-made swipe sharing down time t: down at y 10, a move to 300, then up at 600, a
        // 590 pixel downward drag that starts pull to refresh.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 600, 0));
        // The fixed sleep lets the refresh begin before waiting, otherwise the wait could pass on
        // the rows shown before it; the refreshed rows must still be the search results, not the
        // full list.
        Thread.sleep(500);
        StandIn.waitFor("the refreshed search", () -> texts(rv, R.id.name).equals(found));

        click(a.findViewById(R.id.become_btn));
        // The become button opens the sign-up form as a volunteer application, carrying as instId
        // the id 1 that the list was opened with.
        Intent sign = next(PracticeVolunteerSignActivity.class);
        assertTrue(sign.getBooleanExtra("isVolunteer", false));
        assertEquals("1", sign.getStringExtra("instId"));
    }

    @Test
    public void afterARotationTheVolunteerListScreenIsStillShown() throws Exception {
        // Routed from the application context rather than an activity, with orgId 1 added, so the
        // list holds that team's approved volunteers.
        Router.build("practice_volunteer").with("id", "1").with("isVolunteer", false).with("title", "志愿者").with("orgId", "1")
                .go(RuntimeEnvironment.getApplication());
        try (ActivityController<PracticeVolunteerActivity> c =
                     Robolectric.buildActivity(PracticeVolunteerActivity.class, next(PracticeVolunteerActivity.class)).setup()) {
            RecyclerView rv = c.get().findViewById(R.id.recycle_view);
            StandIn.waitFor("the volunteers", () -> rv.getChildCount() > 0);
            // recreate destroys and rebuilds the activity as a configuration change does; the
            // fragment tagged practice_volunteer must come back visible, and the title must still
            // be set from the extras.
            c.recreate();
            assertTrue(c.get().getSupportFragmentManager().findFragmentByTag("practice_volunteer").isVisible());
            assertEquals("志愿者", text(c.get(), R.id.title));
            RecyclerView again = c.get().findViewById(R.id.recycle_view);
            // The rebuilt screen has new views, so the list is looked up again. Its adapter may be
            // null at first, and its item count must equal the approved members of org 1. The
            // first row's service layout stays hidden in this team-filtered list.
            StandIn.waitFor("the team's volunteers again", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == members("1"));
            assertFalse(again.getChildAt(0).findViewById(R.id.service_layout).isShown());
        }
    }

    /**
     * Logs in as phone, then opens the form. For a volunteer application it waits until the
     * service-type tags are laid out; an activity sign-up (isVolunteer false) skips that wait. The
     * name field is filled for every caller.
     */
    private static PracticeVolunteerSignActivity openSign(String phone, boolean isVolunteer, String id) throws Exception {
        StandIn.login(phone);
        PracticeVolunteerSignActivity a = open(PracticeVolunteerSignActivity.class, Router.build("practice_volunteer_sign")
                .with("isVolunteer", isVolunteer).with("id", id).with("instId", "1"));
        RecyclerView tags = a.findViewById(R.id.recycle_view);
        StandIn.waitFor("the service types", () -> !isVolunteer || tags.getChildCount() > 0);
        ((EditText) a.findViewById(R.id.name)).setText("孔新颖");
        return a;
    }

    @Test
    public void signUpAppliesAsVolunteerWithTheOrganisationPicked() throws Exception {
        // An empty id opens a plain volunteer application; the activity sign-up test passes an
        // activity id instead.
        PracticeVolunteerSignActivity a = openSign("13900000601", true, "");
        // Selects the first service-type row; the stored tagIds is later checked to be 1.
        click(((RecyclerView) a.findViewById(R.id.recycle_view)).getChildAt(0));
        click(a.findViewById(R.id.organization));
        Intent pick = next(PracticeOrigationSearchActivity.class);
        // The picker is built from the intent the organisation field started, and a row is chosen
        // by its title. Its result intent is handed back to the form by hand through
        // receiveResult, with the same request intent.
        Activity picker = Robolectric.buildActivity(PracticeOrigationSearchActivity.class, pick).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recycle_view);
        click(rows.getChildAt(texts(rows, R.id.title).indexOf("东山读书会志愿队")));
        click(picker.findViewById(R.id.commit));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("东山读书会志愿队", text(a, R.id.organization));

        click(a.findViewById(R.id.install)); // agree to the terms
        click(a.findViewById(R.id.commit));
        StandIn.waitFor("the application", a::isFinishing);
        assertEquals("志愿者申请提交成功，请等待审核！", ShadowToast.getTextOfLatestToast());
        JsonObject vol = record("volunteers", "phone", "13900000601");
        // Joins name, sex, orgId, tagIds, political face and status into one string. orgId is
        // concatenated through JsonElement.toString, so a numeric 501 shows unquoted. The
        // NOT_VERIFY status marks the application as awaiting review.
        assertEquals("孔新颖/男/501/1/群众/NOT_VERIFY", vol.get("name").getAsString() + "/" + vol.get("sex").getAsString() + "/"
                + vol.get("orgId") + "/" + vol.get("tagIds").getAsString() + "/" + vol.get("politicalFace").getAsString()
                + "/" + vol.get("status").getAsString());
    }

    @Test
    public void signUpForAnActivityAsThePublic() throws Exception {
        JsonObject act = StandInServer.find(StandIn.server().store().getAsJsonArray("activities"), "id", "2");
        // The activity record and its sign-up count are read before signing up, so the detail
        // counter can later be checked as exactly one more.
        int signed = StandInServer.where(StandIn.server().store().getAsJsonArray("signups"), "actId", "2").size();
        PracticeVolunteerSignActivity a = openSign("13900000602", false, "2");
        assertEquals("活动报名", text(a, R.id.title));
        // In an activity sign-up the organisation field is hidden.
        assertFalse(a.findViewById(R.id.organization).isShown());
        click(a.findViewById(R.id.commit));
        StandIn.waitFor("the sign-up", a::isFinishing);
        assertEquals("报名成功！", ShadowToast.getTextOfLatestToast());
        JsonObject m = record("signups", "phone", "13900000602");
        assertEquals("2/孔新颖/男", m.get("actId").getAsString() + "/" + m.get("name").getAsString() + "/" + m.get("sex").getAsString());
        // the project's detail counts the sign-up and shows it as the user's
        Activity detail = StandIn.open(Router.build("practice_act_detail").with("id", "2").with("title", "")).get();
        StandIn.waitFor("the detail", () -> text(detail, R.id.sign_public).equals("已报名"));
        // The expected join text is signed plus one, then a slash, then quantityDemanded. For
        // example, 3 earlier sign-ups and a demand of 20 give 4/20.
        assertEquals((signed + 1) + "/" + StandInServer.num(act, "quantityDemanded"), text(detail, R.id.join_num));
    }

    @Test
    public void aTeamApplicationNeedsTheTermsAndContactsFreeOfOtherTeams() throws Exception {
        PracticeVolunteerSignActivity a = openSign("13900000603", true, "");
        // After switching to a team application, a commit without the terms agreement is refused
        // at once with a toast; click has already drained the looper, so no wait is needed.
        click(a.findViewById(R.id.type_team));
        ((EditText) a.findViewById(R.id.team_name)).setText("新桥志愿队");
        click(a.findViewById(R.id.commit));
        assertEquals("请阅读并同意《志愿者服务协议》！", ShadowToast.getTextOfLatestToast());

        // Each click adds one empty contact row. The first row gets a phone the refusal names as
        // already in another team, and only that row is replaced later.
        click(a.findViewById(R.id.add_contract));
        click(a.findViewById(R.id.add_contract));
        RecyclerView contacts = a.findViewById(R.id.contact_recyclerview);
        ((EditText) contacts.getChildAt(0).findViewById(R.id.contact_phone)).setText("13900000501");
        ((EditText) contacts.getChildAt(1).findViewById(R.id.contact_phone)).setText("13900000698");
        click(a.findViewById(R.id.install));
        click(a.findViewById(R.id.commit));
        StandIn.waitFor("the refusal", () -> "以下联系人已加入其他服务队！".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the form stays open, and neither a volunteer row nor a team application is
        // stored for this phone.
        assertFalse(a.isFinishing());
        assertEquals(2, contacts.getAdapter().getItemCount()); // the free contact stays in the form
        assertNull(record("volunteers", "phone", "13900000603"));
        assertNull(record("orgApplies", "phone", "13900000603"));

        // with a free contact and a team logo picked and uploaded, the application is stored
        ((EditText) contacts.getChildAt(0).findViewById(R.id.contact_phone)).setText("13900000699");
        // Each head_icon click starts an image picker for result. The test answers it with a file
        // Uri to a small file written into the activity's cache directory.
        click(a.findViewById(R.id.head_icon));
        File png = new File(a.getCacheDir(), "logo.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        StandIn.offline(() -> { // picked while the network fails: the failed token request is reported
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(png)));
            StandIn.waitFor("the token error", () -> "头像上传失败，请重新选择！".equals(ShadowToast.getTextOfLatestToast()));
        });
        // The second pick runs with the network up. The upload is done once the private logo
        // field, read by reflection, is no longer the empty string.
        click(a.findViewById(R.id.head_icon));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        Field logo = PracticeVolunteerSignActivity.class.getDeclaredField("logo");
        logo.setAccessible(true);
        StandIn.waitFor("the logo upload", () -> !"".equals(logo.get(a)));
        click(a.findViewById(R.id.commit));
        StandIn.waitFor("the application", a::isFinishing);
        JsonObject team = record("orgApplies", "phone", "13900000603");
        // The stored application holds the uploaded logo URL and, in orgCon, the free contact kept
        // from the refused attempt.
        assertTrue(team.get("logo").getAsString().startsWith("http://files.qiniu.example/app/"));
        assertTrue(team.get("orgCon").getAsString().contains("13900000698"));
    }

    @Test
    public void organisationPickerKeepsOneChoiceAndJumpsToAKeyword() throws Exception {
        // two institutions of 15 teams: the second group starts below the screen
        StringBuilder json = new StringBuilder();
        // Builds a two-element array. Group 0 has teams with ids 0 to 14, and group 1 has teams
        // with ids 100 to 114. The first group opens with a bracket, the second first closes group
        // 0's list and object, and the appended tail closes group 1 and the array.
        for (int g = 0; g < 2; g++) {
            json.append(g == 0 ? "[" : "]},").append("{\"insName\":\"机构").append(g).append("\",\"orgList\":[");
            for (int i = 0; i < 15; i++) {
                json.append(i == 0 ? "" : ",").append("{\"id\":").append(g * 100 + i).append(",\"name\":\"队").append(g * 100 + i).append("\"}");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", new Gson().<ArrayList<PracticeSignOrgBean>>fromJson(json + "]}]",
                new TypeToken<ArrayList<PracticeSignOrgBean>>() {}.getType()));
        Activity a = open(PracticeOrigationSearchActivity.class, Router.build("practice_tag_search").with("bundle", bundle));
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        // 32 rows means one header per institution plus 15 teams each, 2 + 30. Row 0 is the first
        // header, so child 1 is team 0.
        assertEquals(32, rv.getAdapter().getItemCount());
        assertEquals("机构0", texts(rv, R.id.title).get(0));
        click(rv.getChildAt(1)); // 队0

        EditText search = a.findViewById(R.id.search_txt);
        search.setText("队110");
        // Typing alone neither filters nor scrolls, so team 110 is not laid out yet; the search
        // button makes the list jump to it.
        assertFalse(texts(rv, R.id.title).contains("队110"));
        click(a.findViewById(R.id.search_btn));
        StandIn.waitFor("the jump", () -> texts(rv, R.id.title).contains("队110"));
        search.setText("无此队");
        // An unknown keyword only shows a toast and leaves the list as it was.
        click(a.findViewById(R.id.search_btn));
        assertEquals("无相关内容！", ShadowToast.getTextOfLatestToast());

        // Picking 110 after 0 must leave only 110 checked. The result carries the groups as a
        // serialized list, and each group's teams are scanned for the checked flag.
        click(rv.getChildAt(texts(rv, R.id.title).indexOf("队110")));
        click(a.findViewById(R.id.commit));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        List<Integer> checked = new ArrayList<>();
        for (PracticeSignOrgBean g : (List<PracticeSignOrgBean>) shadowOf(a).getResultIntent().getSerializableExtra("list")) {
            g.getOrgList().stream().filter(PracticeSignOrgBean.PracticeSignOrgList::isChecked).forEach(o -> checked.add(o.getId()));
        }
        assertEquals(Collections.singletonList(110), checked);
    }

    @Test
    public void teamListShowsTheTeamsAndOpensOne() throws Exception {
        // Lists the teams of inst 1. The first row's count label must equal the approved members
        // of org 1 counted from the store.
        Activity a = open(PracticeTeamListActivity.class, Router.build("practice_team_list")
                .with("id", "0").with("status", 0).with("instId", "1"));
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        StandIn.waitFor("the teams", () -> rv.getChildCount() > 0);
        assertEquals("城关街道志愿服务队", texts(rv, R.id.title).get(0));
        assertEquals("主管单位：城关街道新时代文明实践所", texts(rv, R.id.organization).get(0));
        assertEquals(members("1") + "", texts(rv.getChildAt(0).findViewById(R.id.count_rv), R.id.num).get(0));

        click(rv.getChildAt(0));
        Intent detail = next(PracticeTeamDetailActivity.class);
        // The detail intent carries orgId 1 and volId 0, the same value as the id the list was
        // opened with.
        assertEquals("1/0", detail.getStringExtra("orgId") + "/" + detail.getStringExtra("volId"));
        click(a.findViewById(R.id.become_btn));
        // The become button opens the sign-up form with the list's instId.
        assertEquals("1", next(PracticeVolunteerSignActivity.class).getStringExtra("instId"));
    }

    /**
     * Opens team 501 as volunteer volId and waits for the team name to load. volId sets the member
     * state the tests rely on: 503 is outside the team and 502 inside it.
     */
    private static Activity openTeam(String volId) throws Exception {
        Activity a = open(PracticeTeamDetailActivity.class, Router.build("practice_team_detail")
                .with("orgId", "501").with("volId", volId).with("instId", "1"));
        StandIn.waitFor("the team", () -> text(a, R.id.name).equals("东山读书会志愿队"));
        return a;
    }

    @Test
    public void teamDetailShowsTheTeamAndAVolunteerAsksToJoin() throws Exception {
        Activity a = openTeam("503");
        assertEquals("队伍详情", text(a, R.id.title));
        assertEquals(members("501") + "", text(a, R.id.vol_num));
        assertEquals("在东山街道开展读书分享和图书整理。", text(a, R.id.summary));
        assertTrue(text(a, R.id.volunteer_list).startsWith("钱志远"));
        SlidingTabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals("东山读书会动态", tabs.getTitleView(1).getText().toString());
        int selected = tabs.getTitleView(0).getCurrentTextColor();
        int other = tabs.getTitleView(1).getCurrentTextColor();
        // The selected and unselected tab titles must differ in colour, yet both must be dark,
        // with luminance below 0.5.
        assertTrue(selected != other && Color.luminance(selected) < 0.5f && Color.luminance(other) < 0.5f);
        // The more menu is hidden for a volunteer outside the team.
        assertFalse(a.findViewById(R.id.more).isShown());
        // The project list is looked up inside the wait, and its adapter may still be null while
        // loading.
        StandIn.waitFor("the team's projects", () -> {
            RecyclerView projects = a.findViewById(R.id.recycle_view);
            return projects.getAdapter() != null && projects.getAdapter().getItemCount() == 1;
        });
        // The news list lives in the second fragment. Its count must equal the store's news rows
        // with catalogID 16.
        RecyclerView news = ((PracticeTeamDetailActivity) a).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycle_view);
        int catalog = StandInServer.where(StandIn.server().store().getAsJsonArray("news"), "catalogID", "16").size();
        StandIn.waitFor("the team's news", () -> news.getAdapter().getItemCount() == catalog);

        click(a.findViewById(R.id.volunteer_list_layout));
        assertEquals("501", next(PracticeVolunteerActivity.class).getStringExtra("orgId"));
        click(a.findViewById(R.id.become_btn));
        // A successful join request hides the bottom bar holding the join button, and stores an
        // orgJoins row linking volunteer 503 to team 501.
        StandIn.waitFor("the join request", () -> !a.findViewById(R.id.bottom_layout).isShown());
        assertEquals("申请成功，等待审核！", ShadowToast.getTextOfLatestToast());
        assertEquals("501", record("orgJoins", "volId", "503").get("orgId").getAsString());
    }

    @Test
    public void teamDetailLetsAMemberLeave() throws Exception {
        Activity a = openTeam("502");
        // For member 502 the more menu shows and the join bar is hidden.
        assertTrue(a.findViewById(R.id.more).isShown());
        assertFalse(a.findViewById(R.id.bottom_layout).isShown());
        String before = text(a, R.id.vol_num);
        click(a.findViewById(R.id.more));
        // The exit button is in the dialog the more menu opens, found through the latest dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn));
        StandIn.waitFor("the exit", () -> !text(a, R.id.vol_num).equals(before));
        assertEquals("您已成功退出该服务队！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.bottom_layout).isShown());
        // After leaving, the join bar is shown again and the volunteer's orgId in the store is 0.
        assertEquals(0, record("volunteers", "id", "502").get("orgId").getAsInt());
    }
}
