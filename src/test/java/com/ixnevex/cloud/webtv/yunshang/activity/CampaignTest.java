package com.ixnevex.cloud.webtv.yunshang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ixnevex.cloud.webtv.yunshang.StandIn.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.NewLoginActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CampaignTest {

    /**
     * Reads the text of the view with that id inside the list's attached child at that position.
     * getChildAt counts laid-out rows, not adapter positions, so this matches the data order only
     * while every row is on screen.
     */
    static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void offlineCampaignShowsDetailAlbumAndCommentsCountsTheViewAndPostsAComment() throws Exception {
        StandInServer server = StandIn.server();
        StandIn.login("");
        // The count is read before the screen opens so that it can be compared, plus one, with the
        // same object after the detail has loaded.
        JsonObject campaign = StandInServer.find(server.store().getAsJsonArray("offlineCampaigns"), "id", "1");
        int views = StandInServer.num(campaign, "hitCount");
        try (ActivityController<Activity> controller = StandIn.open(Router.build("activity_offline").with("id", "1"))) {
            final Activity activity = controller.get();
            final ViewGroup comments = activity.findViewById(R.id.offline_comments);
            // Both lists are waited on together, because asserting after only one of them is
            // filled could meet the other still empty.
            StandIn.waitFor("detail and comments", () -> comments.getChildCount() > 0
                    && ((ViewGroup) activity.findViewById(R.id.offline_albums)).getChildCount() == 2);
            assertEquals("社区读书会", ((TextView) activity.findViewById(R.id.title)).getText().toString());
            assertTrue(StandIn.shownTexts(comments).contains("张晓明：很有意义的活动"));
            // A single open of the detail counts a single view, so the stored hitCount is expected
            // to rise by exactly one.
            assertEquals(views + 1, StandInServer.num(campaign, "hitCount"));

            ((EditText) activity.findViewById(R.id.offline_comment_edit)).setText("我也想参加");
            // Under the user name set at the start, sending does not post: it starts the login
            // screen, and the typed text stays in the field for the second send.
            click(activity.findViewById(R.id.offline_comment_send));
            assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            // Once a known user is set, the same tap posts, and the new line is expected under the
            // same commenter name as the seeded comment.
            StandIn.login("13800000001");
            click(activity.findViewById(R.id.offline_comment_send));
            StandIn.waitFor("the new comment", () -> StandIn.shownTexts(comments).contains("张晓明：我也想参加"));
        }
    }

    @Test
    public void activityListShowsTheSitesCollectedAndSignedUpListsAndOpensTheDetail() throws Exception {
        StandIn.server();
        StandIn.login("13800000001");
        try (ActivityController<Activity> controller = StandIn.open(Router.build("activity_list_temp").with("id", 0))) {
            Activity activity = controller.get();
            final RecyclerView list = activity.findViewById(R.id.temp_list);
            // The site's list holds two activities; the first row is checked by name to confirm
            // the order.
            StandIn.waitFor("the site's activities", () -> list.getChildCount() == 2);
            assertEquals("最美家乡摄影大赛", row(list, 0, R.id.temp_name));

            // The collected tab narrows the list to one row, the second activity, which is why
            // tapping it puts actId "2" on the detail intent.
            click(activity.findViewById(R.id.temp_collect));
            StandIn.waitFor("the collected one", () -> list.getChildCount() == 1);
            assertEquals("少儿书画展", row(list, 0, R.id.temp_name));
            click(list.getChildAt(0));
            // The detail intent is only recorded by Robolectric, not launched, so the list stays
            // the current screen for the next tab.
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals("2", detail.getStringExtra("actId"));

            final LoadingLayout loading = activity.findViewById(R.id.temp_loading);
            click(activity.findViewById(R.id.temp_apply));
            // This user has no sign-ups, so the wait covers both the empty adapter and the hidden
            // list; the loading layout then shows its own empty-state text instead.
            StandIn.waitFor("no sign-ups", () -> list.getAdapter().getItemCount() == 0 && !list.isShown());
            assertTrue(StandIn.shownTexts(loading).size() > 0);
        }
    }

    @Test
    public void signUpFillsTheServersFormStoresTheEncryptedEntryAndRefusesASecondOne() throws Exception {
        StandInServer server = StandIn.server();
        StandIn.login("13800000009");
        try (ActivityController<Activity> controller = StandIn.open(Router.build("sign_up_act").with("actId", 1))) {
            final Activity activity = controller.get();
            final ViewGroup form = activity.findViewById(R.id.room_view);
            final View commit = activity.findViewById(R.id.add_commit);
            // The form is built from four views and the commit button only turns on once the
            // screen may submit; child 1 is the name field and child 3 holds the checkbox ticked
            // below.
            StandIn.waitFor("the form", () -> form.getChildCount() == 4 && commit.isEnabled());
            ((EditText) form.getChildAt(1)).setText("小林");
            ((CheckBox) ((ViewGroup) form.getChildAt(3)).getChildAt(1)).setChecked(true);
            ((EditText) activity.findViewById(R.id.sign_act_phone_edit)).setText("13800000009");
            // Tapping the cover picker starts an activity whose result is faked at the next steps
            // with a small temporary file.
            click(activity.findViewById(R.id.act_sign_video));
            File cover = File.createTempFile("cover", ".png");
            Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(cover)));
            click(commit);
            // The screen finishes only after a successful sign-up, so finishing is the signal to
            // inspect the store.
            StandIn.waitFor("the sign-up", activity::isFinishing);
        }
        // Exactly one player row for this user must exist after the first sign-up.
        List<JsonObject> mine = StandInServer.where(server.store().getAsJsonArray("players"), "userName", "13800000009");
        assertEquals(1, mine.size());
        assertTrue(StandInServer.str(mine.get(0), "applyUrl").startsWith("http://files.qiniu.example/"));
        // The option ticked in the form is expected inside the stored form text.
        assertTrue(StandInServer.str(mine.get(0), "playerViewString").contains("成人组"));

        try (ActivityController<Activity> controller = StandIn.open(Router.build("sign_up_act").with("actId", 1))) {
            final Activity activity = controller.get();
            // The second open waits on the form alone, since the commit button here is expected to
            // stay off for an already signed-up user.
            StandIn.waitFor("the refusal", () -> ((ViewGroup) activity.findViewById(R.id.room_view)).getChildCount() == 4);
            assertFalse(activity.findViewById(R.id.add_commit).isEnabled());
        }
    }

    /**
     * Depth-first search that tries the children before the view itself and returns the first
     * EditText found, or null; it finds the dialog's input without knowing its id.
     */
    static EditText editIn(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText edit = editIn(((ViewGroup) view).getChildAt(i));
            if (edit != null) {
                return edit;
            }
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    @Test
    public void signUpReportsEachFailedRequestThenStoresTheWorkNameAsTyped() throws Exception {
        StandInServer server = StandIn.server();
        StandIn.login("13800000019");
        // While offline, both the form load and the sign-up check fail: one is shown as error-page
        // text, the other as a toast with the same wording.
        StandIn.offline(() -> {
            try (ActivityController<Activity> controller = StandIn.open(Router.build("sign_up_act").with("actId", 1))) {
                Activity activity = controller.get();
                StandIn.waitFor("the error page", () -> StandIn.shownTexts(activity.getWindow().getDecorView()).contains("获取数据失败，请稍后再试"));
                StandIn.waitFor("the failed sign check", () -> "获取数据失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            }
        });
        try (ActivityController<Activity> controller = StandIn.open(Router.build("sign_up_act").with("actId", 1))) {
            final Activity activity = controller.get();
            final ViewGroup form = activity.findViewById(R.id.room_view);
            final View commit = activity.findViewById(R.id.add_commit);
            StandIn.waitFor("the form", () -> form.getChildCount() == 4 && commit.isEnabled());
            ((EditText) form.getChildAt(1)).setText("小周");
            ((EditText) activity.findViewById(R.id.sign_act_phone_edit)).setText("13800000019");
            // The work name is changed through a dialog; its text includes an ampersand so the
            // stored value can be compared character for character.
            click(activity.findViewById(R.id.video_name_change));
            Dialog name = ShadowDialog.getLatestDialog();
            editIn(name.getWindow().getDecorView()).setText("山水&人家");
            click(((AlertDialog) name).getButton(DialogInterface.BUTTON_POSITIVE));

            // the token service answers an error, then the sign-up service fails: each is reported
            StandInServer.Handler token = server.route("activity-api.example", "/media/token", r -> StandInServer.error(500, "服务繁忙"));
            // The handler that route gives back is put back in finally, so later steps and tests
            // see the usual token answer.
            try {
                click(commit);
                StandIn.waitFor("the token error", () -> "报名失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            } finally {
                server.route("activity-api.example", "/media/token", token);
            }
            // Both failures show identical toast text, so the toast record is cleared first;
            // otherwise the second wait would match the first toast at once.
            ShadowToast.reset();
            StandInServer.Handler join = server.route("activity-api.example", "/player/joinActEncrypt", r -> {
                throw new IllegalStateException("sign-up service down");
            });
            try {
                click(commit);
                StandIn.waitFor("the sign-up error", () -> "报名失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            } finally {
                server.route("activity-api.example", "/player/joinActEncrypt", join);
            }
            // With both routes restored, the third tap must succeed and close the screen.
            click(commit);
            StandIn.waitFor("the sign-up", activity::isFinishing);
        }
        JsonObject mine = StandInServer.find(server.store().getAsJsonArray("players"), "userName", "13800000019");
        // The stored name must equal the typed one exactly, ampersand included.
        assertEquals("山水&人家", StandInServer.str(mine, "name"));
    }

    @Test
    public void playerListSortsByTimeOrVotesAndSearches() throws Exception {
        StandInServer server = StandIn.server();
        try (ActivityController<Activity> controller = StandIn.open(Router.build("activity_newdetail").with("actId", "1"))) {
            Activity activity = controller.get();
            final RecyclerView list = activity.findViewById(R.id.player_list_recyle);
            // The expected row count comes from the store, so the test follows however many
            // players are seeded for this activity.
            int players = StandInServer.where(server.store().getAsJsonArray("players"), "actId", "1").size();
            StandIn.waitFor("the players", () -> list.getChildCount() == players);
            assertEquals(String.valueOf(players), ((TextView) activity.findViewById(R.id.participant)).getText().toString());

            // The sort toggle switches to vote order, with the most voted player expected in the
            // first row.
            click(activity.findViewById(R.id.sorttext));
            StandIn.waitFor("most voted first", () -> row(list, 0, R.id.player_name).equals("002号 王芳"));

            ((EditText) activity.findViewById(R.id.edit_search)).setText("李");
            click(activity.findViewById(R.id.search));
            // Searching for a single character leaves one matching player.
            StandIn.waitFor("the search result", () -> list.getChildCount() == 1);
            assertEquals("001号 李明", row(list, 0, R.id.player_name));

            // Clearing the search must bring back the full list, the same count as at the start.
            click(activity.findViewById(R.id.search_clear));
            StandIn.waitFor("the whole list again", () -> list.getChildCount() == players);
        }
    }
}
