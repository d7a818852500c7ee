/*
 * Robolectric tests that drive the withdrawal, WeChat binding, wallet and task-centre screens
 * against the data behind StandIn.server(), checking shown texts, toasts, started or finishing
 * activities, and the JSON records left in the server's store. Most tests take the server first,
 * log a phone-number username in with StandIn.login, then open a screen by route name with
 * StandIn.open. Every check on loaded data polls through StandIn.waitFor, which takes a label and
 * a condition, and taps go through click.
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixnevex.cloud.webtv.yunshang.StandIn.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.user.cash.WeChatBindActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.NewLoginActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Casts the view with this id to TextView, so an id missing from the layout gives a
     * NullPointerException and a non-text view a ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Picks, from the store's wallets array, the record whose username equals user; the tests read
     * coin, openid and realname from it and write realname into it.
     */
    static JsonObject wallet(StandInServer server, String user) {
        return StandInServer.find(server.store().getAsJsonArray("wallets"), "username", user);
    }

    @Test
    public void cashWithdrawalNeedsABoundAccountRefusesMoreThanTheBalanceAndRecordsTheRest() throws Exception {
        StandInServer server = StandIn.server();
        StandIn.login("13800000001");
        try (ActivityController<Activity> controller = StandIn.open(Router.build("putforward"))) {
            final Activity activity = controller.get();
            final RecyclerView amounts = activity.findViewById(R.id.cash_recyclerView);
            // Both the five amount rows and the 12.5 balance must be loaded before any tap, since
            // later steps rely on row positions and on this starting balance.
            StandIn.waitFor("amounts and balance", () -> amounts.getChildCount() == 5 && text(activity, R.id.cash_current).contains("12.5"));

            // Row 2 is chosen, but with no WeChat account bound the commit is refused and the
            // toast is read at once, without waiting.
            click(amounts.getChildAt(2));
            click(activity.findViewById(R.id.cash_commit));
            assertEquals("请先绑定微信账号", ShadowToast.getTextOfLatestToast());

            click(activity.findViewById(R.id.cash_account_set));
            Intent bind = shadowOf(activity).getNextStartedActivity();
            assertEquals(WeChatBindActivity.class.getName(), bind.getComponent().getClassName());
            // WeChatBindActivity is not run here: the test writes the real name into the wallet
            // itself, then hands the screen the result code 200 and name extra that the binding
            // screen returns in the second test.
            wallet(server, "13800000001").addProperty("realname", "张晓明");
            shadowOf(activity).receiveResult(bind, 200, new Intent().putExtra("name", "张晓明"));
            assertEquals("张晓明", text(activity, R.id.cash_account_set));

            // Row 4 asks for more than the 12.5 held, so the commit is refused with the
            // insufficient-balance toast.
            click(amounts.getChildAt(4));
            click(activity.findViewById(R.id.cash_commit));
            StandIn.waitFor("the refusal", () -> "余额不足！".equals(ShadowToast.getTextOfLatestToast()));

            // Row 2 again, now with an account bound: 12.5 less its 10 leaves the 2.5 of change
            // the label must show.
            click(amounts.getChildAt(2));
            click(activity.findViewById(R.id.cash_commit));
            StandIn.waitFor("the new balance", () -> text(activity, R.id.cash_current).contains("零钱：2.5元"));
            // get(0) takes the first cashes record with process 1 and throws if there is none, so
            // a missing withdrawal fails here.
            assertEquals("10", StandInServer.str(StandInServer.where(server.store().getAsJsonArray("cashes"), "process", "1").get(0), "money"));
        }
    }

    @Test
    public void bindingWeChatAuthorisesStoresTheRealNameAndReturnsIt() throws Exception {
        StandInServer server = StandIn.server();
        StandIn.login("13800000003");
        // The bind screen is opened by an explicit Intent rather than a route, and setup() takes
        // it through create, start and resume before any tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeChatBindActivity.class);
        try (ActivityController<WeChatBindActivity> controller = Robolectric.buildActivity(WeChatBindActivity.class, intent).setup()) {
            final WeChatBindActivity activity = controller.get();
            ((EditText) activity.findViewById(R.id.wechat_name_et)).setText("王芳");
            click(activity.findViewById(R.id.wechat_commit_btn));
            assertEquals("尚未获取微信授权！", ShadowToast.getTextOfLatestToast());
            // After this authorisation, the uid in UMShareAPI.account is what the last check
            // expects to find as the wallet's openid.
            click(activity.findViewById(R.id.wechat_to_authorization));
            StandIn.waitFor("the authorisation", () -> "授权成功！".equals(ShadowToast.getTextOfLatestToast()));
            click(activity.findViewById(R.id.wechat_commit_btn));
            // Finishing marks a completed binding; the result must then carry code 200 and the
            // name typed above.
            StandIn.waitFor("the binding", activity::isFinishing);
            assertEquals(200, shadowOf(activity).getResultCode());
            assertEquals("王芳", shadowOf(activity).getResultIntent().getStringExtra("name"));
            assertEquals(UMShareAPI.account.get("uid"), StandInServer.str(wallet(server, "13800000003"), "openid"));
        }
    }

    @Test
    public void walletListsMoneyChangesAndWithdrawalsNewestFirst() throws Exception {
        StandIn.server();
        StandIn.login("13800000001");
        try (ActivityController<Activity> controller = StandIn.open(Router.build("waller"))) {
            Activity activity = controller.get();
            final RecyclerView money = activity.findViewById(R.id.recyclerView);
            StandIn.waitFor("money changes", () -> money.getChildCount() == 2);
            assertEquals("+2.5", ((TextView) money.getChildAt(0).findViewById(R.id.detailed)).getText().toString());

            // The history button fills fragment_layout with the withdrawals; the wait passes once
            // the texts shown inside it include the success label.
            click(activity.findViewById(R.id.wallet_history));
            StandIn.waitFor("withdrawals", () -> StandIn.shownTexts(activity.findViewById(R.id.fragment_layout)).contains("提现成功"));
        }
    }

    @Test
    public void taskCentreSignsInOnceADayAndRestartsTheStripAfterSevenDays() throws Exception {
        StandInServer server = StandIn.server();
        // An empty username leaves nobody logged in, so the button shows the not-logged-in label
        // and a tap starts NewLoginActivity instead of signing in.
        StandIn.login("");
        try (ActivityController<Activity> controller = StandIn.open(Router.build("task_center"))) {
            final Activity activity = controller.get();
            StandIn.waitFor("logged-out state", () -> text(activity, R.id.taskcenter_signed_btn).equals("未登录"));
            click(activity.findViewById(R.id.taskcenter_signed_btn));
            assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // Seven sign-ins for 13800000002, one on each of the seven days before today, are stored
        // before the screen opens again, so today's sign-in makes an eighth day in a row, checked
        // in continuous_day.
        JsonArray signIns = server.store().getAsJsonArray("signIns");
        for (int i = 1; i <= 7; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("username", "13800000002");
            day.addProperty("date", LocalDate.now().minusDays(i).toString());
            signIns.add(day);
        }
        StandIn.login("13800000002");
        // Coins are read before signing in, so the check needs only the difference: coins + 5
        // after the +5 reward.
        int coins = StandInServer.num(wallet(server, "13800000002"), "coin");
        try (ActivityController<Activity> controller = StandIn.open(Router.build("task_center"))) {
            final Activity activity = controller.get();
            StandIn.waitFor("today's sign-in", () -> text(activity, R.id.taskcenter_signed_btn).equals("签到"));
            assertEquals("+5", text(activity, R.id.taskcenter_sign_reward));
            click(activity.findViewById(R.id.taskcenter_signed_btn));
            StandIn.waitFor("the signed state", () -> text(activity, R.id.taskcenter_signed_btn).startsWith("明日签到可获取"));
            assertEquals(coins + 5, StandInServer.num(wallet(server, "13800000002"), "coin"));
            assertTrue(text(activity, R.id.taskcenter_continuous_day).contains("8"));
        }
    }

    @Test
    public void aUserWhoSignsUpInTheAppHasAWalletThatTheDaysSignInFillsAndAnUnknownUserHasNone() throws Exception {
        // The account comes from StandIn.signUp, with no StandIn.server() call first, and the two
        // screens below act for it.
        StandIn.signUp("13955556666");
        String reward;
        try (ActivityController<Activity> controller = StandIn.open(Router.build("task_center"))) {
            final Activity activity = controller.get();
            StandIn.waitFor("today's sign-in", () -> text(activity, R.id.taskcenter_signed_btn).equals("签到"));
            // Dropping the label's first character turns "+5" into "5", so the balance check below
            // holds whatever the day's reward is.
            reward = text(activity, R.id.taskcenter_sign_reward).substring(1);
            click(activity.findViewById(R.id.taskcenter_signed_btn));
            StandIn.waitFor("the signed state", () -> text(activity, R.id.taskcenter_signed_btn).startsWith("明日签到可获取"));
        }
        try (ActivityController<Activity> controller = StandIn.open(Router.build("putforward"))) {
            final Activity activity = controller.get();
            // A fresh wallet must hold exactly the reward in coins and no change: for a reward of
            // 5 the label reads 金币：5, three spaces, then 零钱：0.0元.
            StandIn.waitFor("the balance", () -> text(activity, R.id.cash_current).equals("金币：" + reward + "   零钱：0.0元"));
        }

        // 13955550000 was never signed up, yet the screen still offers sign-in; only the commit is
        // refused, with the user-does-not-exist toast.
        StandIn.login("13955550000");
        try (ActivityController<Activity> controller = StandIn.open(Router.build("task_center"))) {
            final Activity activity = controller.get();
            StandIn.waitFor("today's sign-in", () -> text(activity, R.id.taskcenter_signed_btn).equals("签到"));
            click(activity.findViewById(R.id.taskcenter_signed_btn));
            StandIn.waitFor("the refusal", () -> "用户不存在！".equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
