/*
 * Robolectric tests for the service-project screens: the paged project list, the project detail,
 * the picture upload, the comments and the search. Each test opens a screen through its Router
 * route, as the app does: open() sends the route, lastStarted() takes the intent it started, and
 * the activity is built from that intent. Loading is asynchronous, so tests poll with
 * StandIn.waitFor before they assert. Expected values are read from the store tables of the server
 * that setUp takes from StandIn.server(), and tests read the same tables again afterwards to check
 * what the screens recorded. setUp logs a user in before every test, and a test that needs a
 * different user calls StandIn.login again.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.StandInServer.find;
import static server.StandInServer.num;
import static server.StandInServer.str;
import static server.StandInServer.where;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.view.MShareBoard;
import com.orhanobut.hawk.Hawk;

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
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StandInServer;

/** Service projects (issue 4): list, detail, apply, comments, search. */
@RunWith(RobolectricTestRunner.class)
public class PracticeProjectTest {
    /**
     * Assigned in setUp before every test, and read only through table() and route().
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        StandIn.login("13800000031");
    }

    /**
     * Returns the named JSON array from the server store. Tests read it before acting, to get
     * expected values, and after acting, to see what a screen wrote.
     */
    private JsonArray table(String name) {
        return server.store().getAsJsonArray(name);
    }

    /** Opens the screen of the route's intent, built by the Router as the app does. */
    private static ActivityController<Activity> open(String path, Object... extras) throws Exception {
        // Extras come as name/value pairs, so the loop steps by two. An odd count would read past
        // the end of the array.
        Router.RouteRequest request = Router.build(path);
        for (int i = 0; i < extras.length; i += 2) {
            request.with((String) extras[i], extras[i + 1]);
        }
        // go() only records the start request on the Robolectric application. The next line picks
        // up that intent, and the activity class named in its component is built and set up.
        request.go(RuntimeEnvironment.getApplication());
        Intent intent = lastStarted();
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The last activity started since the previous call (null if none). */
    private static Intent lastStarted() {
        // Drains the whole queue of started intents and keeps the newest one. A later call
        // therefore sees only activities started after this call, and it returns null if nothing
        // new was started.
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    private static Intent waitStarted(String what) throws Exception {
        // A one-element array holds the result because a lambda can capture only effectively final
        // locals. The condition both stores the intent and tests it.
        final Intent[] started = new Intent[1];
        StandIn.waitFor(what, () -> (started[0] = lastStarted()) != null);
        return started[0];
    }

    private static void click(View view) {
        // Idling the main looper runs the work the click posted, so the next assertion sees its
        // effect.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A drag from y = from to y = to: up loads more, down refreshes. */
    private static void swipe(View view, int from, int to) {
        // The three events share the down time t, and the move sits halfway. For example, swipe(v,
        // 400, 10) goes down at 400, moves to 205 and lifts at 10.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (from + to) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, to, 0));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling first gets the row laid out. findViewHolderForAdapterPosition returns null for
        // a position that is not laid out, and reading itemView would then throw.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void projectListPagesTheSitesProjectsAndOpensTheDetail() throws Exception {
        // Collects, in table order, the activities whose institution has siteId "64". Row i of the
        // list is expected to match acts.get(i).
        List<JsonObject> acts = new ArrayList<>();
        for (JsonElement a : table("activities")) {
            JsonObject inst = find(table("institutions"), "id", str(a.getAsJsonObject(), "instId"));
            if (inst != null && str(inst, "siteId").equals("64")) {
                acts.add(a.getAsJsonObject());
            }
        }
        try (ActivityController<Activity> c = open("practice_activity_list", "id", "1", "title", "服务项目")) {
            final RecyclerView rv = c.get().findViewById(R.id.recycle_view);
            // The first page holds at most ten rows: 13 matching projects give 10 rows, and 4 give
            // 4.
            StandIn.waitFor("the first page", () -> rv.getAdapter().getItemCount() == Math.min(10, acts.size()));
            View first = row(rv, 0);
            assertEquals(str(acts.get(0), "name"), text(first, R.id.title));
            // The count reads "signups/demanded". For example, 3 signup rows and a
            // quantityDemanded of 5 give "3/5".
            assertEquals(where(table("signups"), "actId", str(acts.get(0), "id")).size() + "/"
                    + str(acts.get(0), "quantityDemanded"), text(first, R.id.person_num));
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                // A project with status END must show its title in the dimmed 60% colour.
                if (str(acts.get(i), "status").equals("END")) { // finished projects are dimmed
                    assertEquals(c.get().getResources().getColor(R.color.global_black_lv1_60per),
                            ((TextView) row(rv, i).findViewById(R.id.title)).getCurrentTextColor());
                }
            }

            // Scrolls to the end first, because an upward drag loads the next page only when the
            // list is at its end.
            while (rv.canScrollVertically(1)) {
                rv.scrollBy(0, 500);
            }
            swipe(c.get().findViewById(R.id.refresh), 400, 10);
            // The second page appends up to ten more rows, so the total becomes min(20, size).
            StandIn.waitFor("the second page", () -> rv.getAdapter().getItemCount() == Math.min(20, acts.size()));
            int last = rv.getAdapter().getItemCount() - 1;
            // Tapping the last loaded row must start the detail screen, passing that project's id
            // and name as extras.
            click(row(rv, last));
            Intent detail = lastStarted();
            assertTrue(detail.getComponent().getClassName().endsWith(".PracticeActDetailActivity"));
            assertEquals(str(acts.get(last), "id"), detail.getStringExtra("id"));
            assertEquals(str(acts.get(last), "name"), detail.getStringExtra("title"));
        }
    }

    @Test
    public void projectListIsShownAgainAfterARotation() throws Exception {
        try (ActivityController<Activity> c = open("practice_activity_list", "id", "1", "title", "服务项目")) {
            StandIn.waitFor("the first page", () -> ((RecyclerView) c.get().findViewById(R.id.recycle_view)).getChildCount() > 0);
            // recreate() replaces the activity, and c.get() then returns the new instance. That is
            // why the list is looked up again.
            c.recreate();
            final RecyclerView rv = c.get().findViewById(R.id.recycle_view);
            StandIn.waitFor("the first page again", () -> rv.isShown() && rv.getChildCount() > 0);
        }
    }

    @Test
    public void detailShowsTheProjectLikesAndSignsTheVolunteerUp() throws Exception {
        try (ActivityController<Activity> c = open("practice_act_detail", "id", "31", "title", "敬老院文艺慰问")) {
            final Activity a = c.get();
            final TextView like = a.findViewById(R.id.act_like_btn);
            StandIn.waitFor("the detail", () -> like.getText().length() > 0);
            // Compares seven texts in one string: title, tags, address, score, deadline,
            // joined/needed and likes.
            assertEquals("敬老院文艺慰问|文化服务、关爱帮扶|地址：临江县敬老院|分数：8分|招募截止：2030-09-30|0/5|0人喜欢",
                    String.join("|", text(a, R.id.sub_title), text(a, R.id.tag), text(a, R.id.act_address),
                            text(a, R.id.act_love), text(a, R.id.end_time), text(a, R.id.join_num), text(a, R.id.act_like_btn)));

            // Storage permission is granted before share is tapped. The latest popup window is
            // then expected to be an MShareBoard.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            click(a.findViewById(R.id.share_btn));
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof MShareBoard);

            click(like);
            // A like must change the label to one like, disable the button and record exactly one
            // likes row for project 31.
            StandIn.waitFor("the like", () -> text(a, R.id.act_like_btn).equals("1人喜欢"));
            assertFalse(like.isEnabled());
            assertEquals(1, where(table("likes"), "actId", "31").size());

            click(a.findViewById(R.id.sign_public));
            Intent sign = lastStarted();
            assertTrue(sign.getComponent().getClassName().endsWith(".PracticeVolunteerSignActivity"));
            assertEquals("31", sign.getStringExtra("id"));
            // The default here is true, so the assertion passes only if the extra is present and
            // false.
            assertFalse(sign.getBooleanExtra("isVolunteer", true));

            click(a.findViewById(R.id.sign_volunteer));
            // Signing up as a volunteer happens in place: the count moves from 0/5 to 1/5, and a
            // signups row for volunteer 31 is stored.
            StandIn.waitFor("the sign-up", () -> text(a, R.id.join_num).equals("1/5"));
            assertEquals("报名成功！", ShadowToast.getTextOfLatestToast());
            assertEquals("31", str(find(table("signups"), "actId", "31"), "volId"));

            click(a.findViewById(R.id.upload_picture));
            // The upload screen starts only after an asynchronous step, so it is polled for rather
            // than read at once.
            Intent apply = waitStarted("the upload screen");
            assertTrue(apply.getComponent().getClassName().endsWith(".PracticeActApplyActivity"));
            assertEquals("31", apply.getStringExtra("id"));
            assertEquals("31", apply.getStringExtra("volId"));
        }
    }

    @Test
    public void backStepsBackInTheDetailsPageBeforeLeaving() throws Exception {
        try (ActivityController<Activity> c = open("practice_act_detail", "id", "31", "title", "敬老院文艺慰问")) {
            final Activity a = c.get();
            StandIn.waitFor("the detail", () -> text(a, R.id.act_like_btn).length() > 0);
            WebView page = a.findViewById(R.id.web_content);
            // the details page, then a page it links to
            shadowOf(page).pushEntryToHistory("about:blank");
            shadowOf(page).pushEntryToHistory("https://www.practice.example/act/31/more.html");
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(a.isFinishing());
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void detailSendsGuestsToLoginKeepsNotStartedProjectsClosedAndRefusedVolunteersToSignUp() throws Exception {
        // Logs in with an empty phone number. The like that follows must open the login screen and
        // store nothing.
        StandIn.login("");
        try (ActivityController<Activity> c = open("practice_act_detail", "id", "33", "title", "")) {
            final Activity a = c.get();
            StandIn.waitFor("the detail", () -> text(a, R.id.act_like_btn).length() > 0);
            // An empty title extra leaves the header showing its default text.
            assertEquals("活动详情", text(a, R.id.title));
            click(a.findViewById(R.id.act_like_btn));
            assertTrue(lastStarted().getComponent().getClassName().endsWith(".NewLoginActivity"));
            assertEquals(0, where(table("likes"), "actId", "33").size());
            click(a.findViewById(R.id.sign_public));
            // Project 33 has not opened for sign-up yet, so public sign-up shows a toast naming
            // the opening time.
            assertEquals("报名活动将于2030-03-01 08:00:00开始，敬请期待！", ShadowToast.getTextOfLatestToast());
        }
        StandIn.login("13800000007"); // a volunteer whose application was refused
        try (ActivityController<Activity> c = open("practice_act_detail", "id", "31", "title", "敬老院文艺慰问")) {
            final Activity a = c.get();
            StandIn.waitFor("the detail", () -> text(a, R.id.act_like_btn).length() > 0);
            click(a.findViewById(R.id.sign_volunteer));
            // The default here is false, so only an explicit true extra passes. No signups row may
            // be written for volunteer 7.
            assertTrue(waitStarted("the volunteer check").getBooleanExtra("isVolunteer", false));
            assertEquals("请先注册成为志愿者！", ShadowToast.getTextOfLatestToast());
            assertNull(find(table("signups"), "volId", "7"));
        }
    }

    /**
     * Taps upload, then the confirm button in the dialog that tap opened. Both clicks idle the
     * looper, so the dialog exists before it is read.
     */
    private static void submit(Activity activity) {
        click(activity.findViewById(R.id.upload_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn));
    }

    @Test
    public void applyUploadsPicturesAndRecordsTheApplicationAfterATokenFailureIsReported() throws Exception {
        // Counts volunteer 31's signups with isCheck 0. The apply screen is expected to list
        // exactly these. For example, 3 signups of which 2 are unchecked give 2 rows.
        int open = 0;
        for (JsonObject sign : where(table("signups"), "volId", "31")) {
            open += num(sign, "isCheck") == 0 ? 1 : 0;
        }
        final int count = open;
        try (ActivityController<Activity> c = open("practice_apply", "volId", "31", "userName", "13800000031", "id", "")) {
            Activity activity = c.get();
            final RecyclerView rv = activity.findViewById(R.id.recycle_view);
            StandIn.waitFor("the projects", () -> rv.getAdapter().getItemCount() == count);
            for (int i = 0; i < count; i++) {
                // Selects every row titled with the wanted project name.
                if (text(row(rv, i), R.id.title).equals("社区义诊服务")) {
                    click(row(rv, i));
                }
            }
            ((EditText) activity.findViewById(R.id.summary)).setText("为居民测量血压");
            ViewGroup photos = activity.findViewById(R.id.NinePhotoLayout);
            // The last child of the photo grid is the add tile. Tapping it starts the picker for a
            // result, which the lines below answer with a file in the cache directory.
            click(photos.getChildAt(photos.getChildCount() - 1));
            File png = new File(activity.getCacheDir(), "service.png");
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            // One picked photo plus the add tile make two children.
            assertEquals(2, photos.getChildCount());

            // the token service fails: the error is reported and the "提交中..." dialog closes
            Method token = Class.forName("server.UploadEndpoints").getDeclaredMethod("token", StandInServer.Request.class);
            token.setAccessible(true);
            // While this handler is routed, every token request throws. The upload must then
            // report its failure toast and close the progress dialog.
            server.route("society-api.example", "/api#getUpToken", r -> {
                throw new IllegalStateException("token service down");
            });
            try {
                submit(activity);
                StandIn.waitFor("the token error", () -> "上传失败！".equals(ShadowToast.getTextOfLatestToast()));
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            } finally {
                // Restores the route in finally, so the steps below and later tests get tokens
                // even when an assertion above fails. invoke(null, ...) calls the handler as a
                // static method.
                server.route("society-api.example", "/api#getUpToken", r -> (JsonObject) token.invoke(null, r));
            }

            submit(activity);
            StandIn.waitFor("the submission", activity::isFinishing);
            assertEquals("提交成功，请耐心等待积分审核发放！", ShadowToast.getTextOfLatestToast());
            // The application found by its description must name project 32, point at a stored
            // upload key and leave one fewer unchecked signup.
            JsonObject apply = find(table("scoreApplies"), "desc", "为居民测量血压");
            assertEquals("32", str(apply, "actId"));
            assertNotNull(find(table("uploads"), "key", str(apply, "imgs").replace("http://files.qiniu.example/", "")));
            assertEquals(count - 1, where(table("signups"), "volId", "31").stream().filter(s -> num(s, "isCheck") == 0).count());
        }
    }

    @Test
    public void commentsListAndAPostedCommentIsStoredAndListed() throws Exception {
        try (ActivityController<Activity> c = open("practice_comment", "id", "33")) {
            final Activity a = c.get();
            // A project with no comments shows the empty-state text in the load mask.
            StandIn.waitFor("the empty list", () -> StandIn.shownTexts(a.findViewById(R.id.load_mask)).contains("暂无任何评论！"));

            ((EditText) a.findViewById(R.id.comment_content)).setText("我也想参加！");
            click(a.findViewById(R.id.commit_btn));
            StandIn.waitFor("the posted comment", () -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()));
            // The new comment is stored with the text and the phone of the logged-in user.
            JsonObject stored = find(table("comments"), "actId", "33");
            assertEquals("我也想参加！|13800000031", str(stored, "content") + "|" + str(stored, "phone"));

            final RecyclerView rv = a.findViewById(R.id.recycle_view);
            // A downward drag refreshes the list. It must then hold just the new comment, with the
            // poster's nickname and the relative-time label.
            swipe(a.findViewById(R.id.refresh), 10, 400);
            StandIn.waitFor("the listed comment", () -> rv.getChildCount() == 1 && text(rv.getChildAt(0), R.id.nickName).equals("钱多多"));
            assertEquals("我也想参加！|刚刚", text(rv.getChildAt(0), R.id.content) + "|" + text(rv.getChildAt(0), R.id.publish_date));
        }
    }

    @Test
    public void searchListsStreetsAndProjectsAndOpensAProject() throws Exception {
        try (ActivityController<Activity> c = open("practice_search", "id", "1")) {
            Activity a = c.get();
            ((EditText) a.findViewById(R.id.search_keywords)).setText("义诊");
            // Once keywords are typed, the cancel button shows the confirm label.
            assertEquals("确定", text(a, R.id.commit_cancel_btn));
            click(a.findViewById(R.id.commit_cancel_btn));
            final RecyclerView rv = a.findViewById(R.id.recycle_view);
            // The two rows are the section header, then the matching project. The keyword is saved
            // under the Hawk key "practice_histroy", spelled as the app reads it.
            StandIn.waitFor("the results", () -> rv.getAdapter().getItemCount() == 2);
            assertEquals("服务项目", text(row(rv, 0), R.id.title));
            assertEquals(Collections.singletonList("义诊"), Hawk.get("practice_histroy"));
            assertTrue(a.findViewById(R.id.history_layout).isShown());

            click(row(rv, 1));
            Intent detail = lastStarted();
            assertEquals("32", detail.getStringExtra("id"));
            assertEquals("社区义诊服务", detail.getStringExtra("title"));
        }
    }

    @Test
    public void searchHistoryKeepsTheTenNewestAndNoMatchShowsTheEmptyState() throws Exception {
        // Seeds a full history of ten entries, k0 at the front through k9 at the end.
        List<String> history = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            history.add("k" + i);
        }
        Hawk.put("practice_histroy", history);
        try (ActivityController<Activity> c = open("practice_search", "id", "1")) {
            final Activity a = c.get();
            EditText keywords = a.findViewById(R.id.search_keywords);
            keywords.setText("无此内容");
            click(a.findViewById(R.id.commit_cancel_btn));
            StandIn.waitFor("the empty state", () -> StandIn.shownTexts(a.findViewById(R.id.load_mask)).contains("暂无相关内容！"));
            // A search with no matches shows the empty state and leaves the history unchanged.
            assertEquals(history, Hawk.get("practice_histroy"));

            keywords.setText("街道");
            click(a.findViewById(R.id.commit_cancel_btn));
            final RecyclerView rv = a.findViewById(R.id.recycle_view);
            StandIn.waitFor("the results", () -> rv.getAdapter().getItemCount() > 0);
            assertEquals("街道", text(row(rv, 0), R.id.title));
            List<String> kept = Hawk.get("practice_histroy");
            // A new keyword goes to the front and the last entry is dropped to keep ten. [k0..k9]
            // becomes [街道, k0..k8], so k9 is gone and k8 ends the list.
            assertEquals(10, kept.size());
            assertEquals("街道|k8", kept.get(0) + "|" + kept.get(9));
        }
    }
}
