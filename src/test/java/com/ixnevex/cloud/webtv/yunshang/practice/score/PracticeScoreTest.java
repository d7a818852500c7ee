/*
 * Robolectric tests for the volunteer score screens: the score centre, my activities, the points
 * bill, the ranking, the points shop and exchanged goods. open() starts a route as the app does
 * and records its controller in opened. rotate() recreates the newest controller, and tearDown
 * pauses, stops and destroys every recorded one. started() checks that a started intent targets
 * the class the AppRouteTable maps to the route. shows() polls until a text appears anywhere under
 * a view. The tall-screen qualifier keeps whole lists and pickers laid out.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.AppRouteTable;
import com.chenenyu.router.Router;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/** A tall screen, so that whole lists and pickers are laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PracticeScoreTest {
    /**
     * Filled in the order screens are opened. rotate() works on the last entry, and tearDown
     * closes every entry.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** Opens a route as the app does and starts the activity it opened. */
    private Activity open(String route, Object... extras) throws Exception {
        // Extras are name/value pairs; values keep their type, so "status" is passed as an int.
        Router.RouteRequest request = Router.build(route);
        for (int i = 0; i < extras.length; i += 2) {
            request.with((String) extras[i], extras[i + 1]);
        }
        request.go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // asSubclass fails at once if the started class is not an Activity.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Recreates the screen opened last, as a rotation does, and returns the new activity. */
    private Activity rotate() {
        // recreate() keeps the same controller but swaps in a new activity, so tearDown later
        // destroys the recreated one.
        return opened.get(opened.size() - 1).recreate().get();
    }

    /** The intent the activity started, checked to be the route's screen. */
    private static Intent started(Activity a, String route) {
        // Fills a map from route names to classes. A route missing from the table makes routes.get
        // return null and the check throw. The assertion message is the route name.
        Map<String, Class<?>> routes = new HashMap<>();
        new AppRouteTable().handle(routes);
        // Takes the next started intent, so each call consumes one start.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(route, routes.get(route).getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void shows(View root, String text) throws Exception {
        StandIn.waitFor(text, () -> StandIn.shownTexts(root).contains(text));
    }

    private static void shows(Activity a, String text) throws Exception {
        shows(a.getWindow().getDecorView(), text);
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JsonObject record(String table, String id) {
        return StandInServer.find(server.store().getAsJsonArray(table), "id", id);
    }

    @Test
    public void scoreCentreShowsTheVolunteersSummaryAndItsRowsOpenTheirScreens() throws Exception {
        Activity a = open("practice_score", "id", "801", "instId", "9", "status", 1, "userName", "13900000801");
        shows(a, "钱多多");
        // The total comes from the volunteer's stored record. The year score is compared as the
        // fixed text "40".
        assertEquals(StandInServer.str(record("volunteers", "801"), "totalScore"), text(a, R.id.total_score));
        assertEquals("40", text(a, R.id.year_score));
        assertTrue(a.findViewById(R.id.captain_tag).isShown());

        // rows[i] pairs with ids[i] and gives the route the tap must start and the extra that must
        // carry "801". For example, score_service_team must start practice_team_detail with orgId
        // "801".
        String[][] rows = {{"practice_team_detail", "orgId"}, {"practice_score_my_act", "id"}, {"practice_apply", "volId"},
                {"practice_score_bill", "id"}, {"practice_score_my_shop", "id"}, {"practice_score_rank", "id"}, {"practice_order_mine", "id"}};
        int[] ids = {R.id.score_service_team, R.id.score_act, R.id.score_upload, R.id.score_integral, R.id.score_exchange,
                R.id.score_rank, R.id.score_order};
        for (int i = 0; i < ids.length; i++) {
            click(a.findViewById(ids[i]));
            assertEquals("801", started(a, rows[i][0]).getStringExtra(rows[i][1]));
        }
    }

    @Test
    public void afterARotationTheScoreCentreStillShowsTheVolunteer() throws Exception {
        shows(open("practice_score", "id", "801", "instId", "9", "status", 1, "userName", "13900000801"), "钱多多");
        Activity a = rotate();
        shows(a, "钱多多");
        assertTrue(a.findViewById(R.id.score_rank).isShown());
        click(a.findViewById(R.id.score_act));
        assertEquals("801", started(a, "practice_score_my_act").getStringExtra("id"));
    }

    @Test
    public void aNonVolunteerSeesNoScoreRowsAndAnUnknownVolunteerTheEmptyState() throws Exception {
        // Status 0 hides the score rows.
        Activity a = open("practice_score", "id", "0", "status", 0, "userName", "13800000099");
        assertFalse(a.findViewById(R.id.score_rank).isShown());
        assertFalse(a.findViewById(R.id.score_exchange).isShown());

        // Id 999 has no record and shows the empty state.
        shows(open("practice_score", "id", "999", "status", 1), "暂无任何内容！");
    }

    @Test
    public void myActivitiesListsTheVolunteersSignupsAndARowOpensItsDetail() throws Exception {
        Activity a = open("practice_score_my_act", "id", "1", "userName", "13800000001", "isVolunteer", true);
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        // The list must show one row per signup of volunteer 1.
        int signed = StandInServer.where(server.store().getAsJsonArray("signups"), "volId", "1").size();
        StandIn.waitFor("the rows", () -> rv.getAdapter().getItemCount() == signed);
        shows(a, "关爱空巢老人上门探访");
        click(rv.getChildAt(0));
        assertEquals("关爱空巢老人上门探访", started(a, "practice_act_detail").getStringExtra("title"));

        // someone who is not a volunteer: the activities signed up for under their phone
        shows(open("practice_score_my_act", "id", "0", "userName", "13800000003", "isVolunteer", false), "关爱空巢老人上门探访");
        shows(open("practice_score_my_act", "id", "0", "userName", "13700000000", "isVolunteer", false), "暂无任何内容！");
    }

    @Test
    public void afterARotationMyActivitiesStillListTheVolunteersSignups() throws Exception {
        int signed = StandInServer.where(server.store().getAsJsonArray("signups"), "volId", "1").size();
        Activity a = open("practice_score_my_act", "id", "1", "userName", "13800000001", "isVolunteer", true);
        StandIn.waitFor("the rows", () -> ((RecyclerView) a.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == signed);
        RecyclerView rv = rotate().findViewById(R.id.recycle_view);
        // Right after recreation the adapter may not be set yet, so it is checked for null before
        // being counted.
        StandIn.waitFor("the rows again", () -> rv.isShown() && rv.getAdapter() != null && rv.getAdapter().getItemCount() == signed);
    }

    /** Picks a year and a month in the bill's drop-down pickers. */
    private static void pick(Activity a, String year, String month) {
        // Opens the year picker, then the month picker. Rows are walked one position at a time,
        // idling 100 ms each so the row is bound, until one's date text matches and is tapped. The
        // walk has no bound, so a missing value ends with a null holder and a thrown exception.
        // After both picks the picker layout must be hidden.
        RecyclerView dates = a.findViewById(R.id.recycle_date);
        for (Object[] p : new Object[][]{{R.id.year, year}, {R.id.month, month}}) {
            click(a.findViewById((Integer) p[0]));
            for (int pos = 0; ; pos++) {
                dates.scrollToPosition(pos);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                View row = dates.findViewHolderForAdapterPosition(pos).itemView;
                if (p[1].equals(((TextView) row.findViewById(R.id.date)).getText().toString())) {
                    click(row);
                    break;
                }
            }
        }
        assertFalse(a.findViewById(R.id.date_layout).isShown());
    }

    @Test
    public void scoreBillShowsTheMonthPickedWithSignsByType() throws Exception {
        Activity a = open("practice_score_bill", "id", "1");
        // Before a month is picked the bill shows its empty-state text.
        shows(a, "暂无任何记录！");
        pick(a, "2019年", "3月");
        shows(a, "环保帆布袋");
        // Spending and giving points show with a minus sign; a transfer names both sides.
        assertTrue(StandIn.shownTexts(a.findViewById(R.id.recycle_view)).containsAll(
                Arrays.asList("-20分", "张晓明赠送积分给王芳", "-5分")));

        // the receiver of a transfer sees it as points coming in
        Activity b = open("practice_score_bill", "id", "3");
        shows(b, "暂无任何记录！");
        pick(b, "2019年", "3月");
        // Volunteer 3 received the transfer and sees the same five points as plus.
        shows(b, "+5分");
    }

    @Test
    public void rankingShowsTheHeaderAndThePersonalAndTeamTabs() throws Exception {
        Activity a = open("practice_score_rank", "id", "801");
        shows(a, "钱多多");
        // The header shows the rank number prefixed with "No." and the team rank 1.
        shows(a, "No." + text(a, R.id.rank_num));
        assertEquals("1", text(a, R.id.org_rank));
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        RecyclerView team = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycle_view);
        // The team tab lists the two members of the volunteer's team.
        StandIn.waitFor("the team's two members", () -> team.getAdapter().getItemCount() == 2);
        shows(team, "孙少少");
    }

    @Test
    @Config(qualifiers = "h480dp")
    public void rowsScrolledInBelowTheTopThreeTakeThePlainColour() throws Exception {
        // Adds eight members, with ids 8801 to 8808 and scores 1 to 8, to team 801. Both tabs then
        // hold at least ten rows on the short 480dp screen used here.
        JsonArray volunteers = server.store().getAsJsonArray("volunteers");
        List<JsonObject> members = new ArrayList<>();
        for (int n = 1; n <= 8; n++) {
            JsonObject member = new JsonObject();
            member.addProperty("id", 8800 + n);
            member.addProperty("orgId", 801);
            member.addProperty("name", "队员" + n);
            member.addProperty("status", "PASS");
            member.addProperty("totalScore", n);
            members.add(member);
            volunteers.add(member);
        }
        try {
            Activity a = open("practice_score_rank", "id", "801");
            ViewPager pager = a.findViewById(R.id.view_pager);
            for (int tab = 0; tab < 2; tab++) {
                pager.setCurrentItem(tab);
                Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
                StandIn.waitFor("the ranking", () -> page.getView() != null
                        && ((RecyclerView) page.getView().findViewById(R.id.recycle_view)).getChildCount() > 0
                        && ((RecyclerView) page.getView().findViewById(R.id.recycle_view)).getAdapter().getItemCount() >= 10);
                RecyclerView list = page.getView().findViewById(R.id.recycle_view);
                // Ten scrolls of 100 px bring lower rows in. Every row then shown must use the
                // plain colour global_black_lv2.
                for (int step = 0; step < 10; step++) {
                    list.scrollBy(0, 100);
                }
                int plain = a.getResources().getColor(R.color.global_black_lv2);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView rank = list.getChildAt(i).findViewById(R.id.rank_num);
                    assertEquals(rank.getText().toString(), plain, rank.getCurrentTextColor());
                }
            }
        } finally {
            // Removes the added members in finally, so later tests see the store as seeded.
            members.forEach(volunteers::remove);
        }
    }

    @Test
    public void afterARotationTheRankingStillMarksTheVolunteersOwnRow() throws Exception {
        shows(open("practice_score_rank", "id", "801"), "钱多多");
        FragmentActivity a = (FragmentActivity) rotate();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". Looking
        // the page up by tag finds the fragment restored after recreation.
        View personal = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView();
        shows(personal, "钱多多");
        // The row holding the volunteer's name must show the "myself" tag.
        assertTrue(((View) StandIn.viewWithText(personal, "钱多多").getParent()).findViewById(R.id.myself_tag).isShown());
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        shows(a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView(), "孙少少");
    }

    @Test
    public void myExchangedGoodsShowTheirStateAndTheRedemptionCodePopup() throws Exception {
        Activity a = open("practice_score_my_shop", "id", "802");
        shows(a, "未领取");
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        // The first good is unclaimed: its code popup shows the pick-up reminder, with the claimed
        // tag hidden.
        click(rv.getChildAt(0).findViewById(R.id.exchange_btn));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shows(pop, "请及时到领取点领取");
        assertFalse(pop.findViewById(R.id.tag_already).isShown());

        // The second good is claimed, and its popup shows the claimed message and tag.
        assertEquals("已领取", ((TextView) rv.getChildAt(1).findViewById(R.id.state)).getText().toString());
        click(rv.getChildAt(1));
        View used = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shows(used, "已领取，欢迎再次兑换～");
        assertTrue(used.findViewById(R.id.tag_already).isShown());
    }

    @Test
    public void pointsShopListsTheGoodsAndARowOpensItsDetail() throws Exception {
        Activity a = open("practice_score_shop", "id", "801", "userName", "13900000801");
        shows(a, "环保帆布袋");
        // The label shows how many exchanges item 1 has in the store.
        int exchanged = StandInServer.where(server.store().getAsJsonArray("exchanges"), "itemId", "1").size();
        shows(a, exchanged + "人已兑换");
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        // All shop items appear in one list.
        assertEquals(server.store().getAsJsonArray("shopItems").size(), rv.getAdapter().getItemCount());
        click(rv.getChildAt(0));
        Intent detail = started(a, "practice_score_shop_detail");
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("801", detail.getStringExtra("volId"));
    }

    @Test
    public void afterARotationTheShopAndMyExchangesAreStillShown() throws Exception {
        shows(open("practice_score_shop", "id", "801", "userName", "13900000801"), "环保帆布袋");
        shows(rotate(), "环保帆布袋");
        shows(open("practice_score_my_shop", "id", "802"), "未领取");
        Activity mine = rotate();
        // After rotation the my-shopping fragment, found by its tag, must still be visible.
        assertTrue(((FragmentActivity) mine).getSupportFragmentManager().findFragmentByTag("practice_score_my_shopping").isVisible());
        shows(mine, "未领取");
    }

    @Test
    public void exchangingSpendsThePointsAndTheScoreCentreShowsTheNewScore() throws Exception {
        Activity centre = open("practice_score", "id", "801", "instId", "9", "status", 1, "userName", "13900000801");
        shows(centre, "钱多多");
        // Score and stock are read before exchanging. The notebook costs 30, e.g. 100 points and 6
        // in stock become 70 and 5.
        int score = StandInServer.num(record("volunteers", "801"), "totalScore");
        int stock = StandInServer.num(record("shopItems", "801"), "stock");

        Activity a = open("practice_score_shop_detail", "userName", "13900000801", "id", "801", "volId", "801");
        shows(a, "文明实践笔记本");
        click(a.findViewById(R.id.exchange_btn));
        StandIn.waitFor("the exchange", () -> "兑换成功，请在我兑换的商品中查收！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(score - 30, StandInServer.num(record("volunteers", "801"), "totalScore"));
        assertEquals(stock - 1, StandInServer.num(record("shopItems", "801"), "stock"));
        shows(a, "库存：" + (stock - 1));
        // The score centre opened first refreshes its total while it stays open.
        StandIn.waitFor("the new score", () -> text(centre, R.id.total_score).equals(String.valueOf(score - 30)));
        shows(open("practice_score_my_shop", "id", "801"), "文明实践笔记本");
    }

    @Test
    public void anExchangeIsRefusedWithoutEnoughPointsOrStock() throws Exception {
        // Volunteer 802 has too few points: the refusal toast appears and the stored total stays
        // 10.
        Activity poor = open("practice_score_shop_detail", "userName", "13900000802", "id", "801", "volId", "802");
        shows(poor, "文明实践笔记本");
        click(poor.findViewById(R.id.exchange_btn));
        StandIn.waitFor("the refusal", () -> "兑换失败，积分不足！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, StandInServer.num(record("volunteers", "802"), "totalScore"));

        Activity none = open("practice_score_shop_detail", "userName", "13800000099", "id", "801", "volId", "0");
        shows(none, "文明实践笔记本");
        click(none.findViewById(R.id.exchange_btn));
        // With volId 0 the refusal toast is asserted right after the click, without waiting.
        assertEquals("积分不足，赶快成为志愿者赚取积分吧！", ShadowToast.getTextOfLatestToast());

        Activity soldOut = open("practice_score_shop_detail", "userName", "13900000801", "id", "3", "volId", "801");
        shows(soldOut, "电影兑换券");
        // A sold-out item disables the exchange button and hides the detail layout.
        assertFalse(soldOut.findViewById(R.id.exchange_btn).isEnabled());
        assertFalse(soldOut.findViewById(R.id.detail_layout).isShown());
    }
}
