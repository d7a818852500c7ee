package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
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
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        StandIn.login("13800000031");
    }

    /** The intent the route opens, built by the Router as the app does. */
    static Intent route(String path, Object... extras) {
        Router.RouteRequest request = Router.build(path);
        for (int i = 0; i < extras.length; i += 2) {
            request.with((String) extras[i], extras[i + 1]);
        }
        request.go(RuntimeEnvironment.getApplication());
        return lastStarted();
    }

    /** The last activity started since the previous call (null if none). */
    static Intent lastStarted() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A drag from y = from to y = to: up loads more, down refreshes. */
    static void swipe(View view, int from, int to) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (from + to) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, to, 0));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private List<JsonObject> siteProjects() {
        List<JsonObject> acts = new ArrayList<>();
        for (com.google.gson.JsonElement a : server.store().getAsJsonArray("activities")) {
            JsonObject inst = StandInServer.find(server.store().getAsJsonArray("institutions"), "id",
                    StandInServer.str(a.getAsJsonObject(), "instId"));
            if (inst != null && StandInServer.str(inst, "siteId").equals("64")) {
                acts.add(a.getAsJsonObject());
            }
        }
        return acts;
    }

    @Test
    public void projectListPagesTheSitesProjectsAndOpensTheDetail() throws Exception {
        try (ActivityController<Activity> c = open(route("practice_activity_list", "id", "1", "title", "服务项目"))) {
            Activity activity = c.get();
            final RecyclerView rv = activity.findViewById(R.id.recycle_view);
            StandIn.waitFor("the first page", () -> rv.getAdapter().getItemCount() > 0);
            List<JsonObject> acts = siteProjects();
            List<String> names = new ArrayList<>();
            int end = -1;
            for (JsonObject a : acts) {
                end = end < 0 && StandInServer.str(a, "status").equals("END") ? names.size() : end;
                names.add(StandInServer.str(a, "name"));
            }
            assertEquals(Math.min(10, names.size()), rv.getAdapter().getItemCount());
            assertEquals("服务项目", text(activity.findViewById(R.id.title)));
            View first = rv.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(names.get(0), text(first.findViewById(R.id.title)));
            assertEquals("2/10", text(first.findViewById(R.id.person_num)));

            // finished projects are dimmed
            rv.scrollToPosition(end);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getResources().getColor(R.color.global_black_lv1_60per),
                    ((TextView) rv.findViewHolderForAdapterPosition(end).itemView.findViewById(R.id.title)).getCurrentTextColor());

            while (rv.canScrollVertically(1)) {
                rv.scrollBy(0, 500);
            }
            swipe(activity.findViewById(R.id.refresh), 400, 10);
            StandIn.waitFor("the second page", () -> rv.getAdapter().getItemCount() == Math.min(20, names.size()));

            int last = rv.getAdapter().getItemCount() - 1;
            rv.scrollToPosition(last);
            shadowOf(Looper.getMainLooper()).idle();
            click(rv.findViewHolderForAdapterPosition(last).itemView);
            Intent detail = lastStarted();
            assertEquals(PracticeActActivity.class.getPackage().getName() + ".detail.PracticeActDetailActivity",
                    detail.getComponent().getClassName());
            assertEquals(names.get(last), detail.getStringExtra("title"));
        }
    }

    @Test
    public void detailShowsTheProjectLikesAndSignsTheVolunteerUp() throws Exception {
        try (ActivityController<Activity> c = open(route("practice_act_detail", "id", "31", "title", "敬老院文艺慰问"))) {
            Activity activity = c.get();
            final TextView like = activity.findViewById(R.id.act_like_btn);
            StandIn.waitFor("the detail", () -> like.getText().length() > 0);
            assertEquals("敬老院文艺慰问", text(activity.findViewById(R.id.sub_title)));
            assertEquals("文化服务、关爱帮扶", text(activity.findViewById(R.id.tag)));
            assertEquals("地址：临江县敬老院", text(activity.findViewById(R.id.act_address)));
            assertEquals("分数：8分", text(activity.findViewById(R.id.act_love)));
            assertEquals("招募截止：2030-09-30", text(activity.findViewById(R.id.end_time)));
            assertEquals("0/5", text(activity.findViewById(R.id.join_num)));
            assertEquals("0人喜欢", text(like));

            click(like);
            StandIn.waitFor("the like", () -> text(like).equals("1人喜欢"));
            assertFalse(like.isEnabled());
            assertEquals(1, StandInServer.where(server.store().getAsJsonArray("likes"), "actId", "31").size());

            click(activity.findViewById(R.id.sign_public));
            Intent sign = lastStarted();
            assertEquals("31", sign.getStringExtra("id"));
            assertFalse(sign.getBooleanExtra("isVolunteer", true));
            assertTrue(sign.getComponent().getClassName().endsWith(".PracticeVolunteerSignActivity"));

            final TextView signVolunteer = activity.findViewById(R.id.sign_volunteer);
            click(signVolunteer);
            StandIn.waitFor("the sign-up", () -> text(activity.findViewById(R.id.join_num)).equals("1/5"));
            assertEquals("报名成功！", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.findViewById(R.id.upload_picture).isShown());
            JsonObject signup = StandInServer.find(server.store().getAsJsonArray("signups"), "actId", "31");
            assertEquals("31", StandInServer.str(signup, "volId"));

            click(activity.findViewById(R.id.upload_picture));
            final Intent[] apply = new Intent[1];
            StandIn.waitFor("the upload screen", () -> (apply[0] = lastStarted()) != null);
            assertTrue(apply[0].getComponent().getClassName().endsWith(".PracticeActApplyActivity"));
            assertEquals("31", apply[0].getStringExtra("id"));
            assertEquals("31", apply[0].getStringExtra("volId"));
        }
    }

    @Test
    public void detailSendsGuestsToLoginKeepsNotStartedProjectsClosedAndRefusedVolunteersToSignUp() throws Exception {
        StandIn.login("");
        try (ActivityController<Activity> c = open(route("practice_act_detail", "id", "33", "title", ""))) {
            Activity activity = c.get();
            final TextView like = activity.findViewById(R.id.act_like_btn);
            StandIn.waitFor("the detail", () -> like.getText().length() > 0);
            assertEquals("活动详情", text(activity.findViewById(R.id.title)));
            click(like);
            assertTrue(lastStarted().getComponent().getClassName().endsWith(".NewLoginActivity"));
            assertEquals(0, StandInServer.where(server.store().getAsJsonArray("likes"), "actId", "33").size());
            click(activity.findViewById(R.id.sign_public));
            assertEquals("报名活动将于2030-03-01 08:00:00开始，敬请期待！", ShadowToast.getTextOfLatestToast());
        }
        StandIn.login("13800000007");
        try (ActivityController<Activity> c = open(route("practice_act_detail", "id", "31", "title", "敬老院文艺慰问"))) {
            Activity activity = c.get();
            final TextView like = activity.findViewById(R.id.act_like_btn);
            StandIn.waitFor("the detail", () -> like.getText().length() > 0);
            click(activity.findViewById(R.id.sign_volunteer));
            final Intent[] sign = new Intent[1];
            StandIn.waitFor("the volunteer check", () -> (sign[0] = lastStarted()) != null);
            assertTrue(sign[0].getBooleanExtra("isVolunteer", false));
            assertEquals("请先注册成为志愿者！", ShadowToast.getTextOfLatestToast());
            assertEquals(null, StandInServer.find(server.store().getAsJsonArray("signups"), "volId", "7"));
        }
    }

    private static void submit(Activity activity) {
        click(activity.findViewById(R.id.upload_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn));
    }

    @Test
    public void applyUploadsPicturesAndRecordsTheApplicationAfterATokenFailureIsReported() throws Exception {
        Method token = Class.forName("server.ProjectEndpoints").getDeclaredMethod("upToken", StandInServer.Request.class);
        token.setAccessible(true);
        try (ActivityController<Activity> c = open(route("practice_apply", "volId", "31", "userName", "13800000031", "id", ""))) {
            Activity activity = c.get();
            final RecyclerView rv = activity.findViewById(R.id.recycle_view);
            int open = 0;
            for (JsonObject sign : StandInServer.where(server.store().getAsJsonArray("signups"), "volId", "31")) {
                open += StandInServer.num(sign, "isCheck") == 0 ? 1 : 0;
            }
            final int count = open;
            StandIn.waitFor("the projects", () -> rv.getAdapter().getItemCount() == count);
            for (int i = 0; i < count; i++) {
                View row = rv.findViewHolderForAdapterPosition(i).itemView;
                if (text(row.findViewById(R.id.title)).equals("社区义诊服务")) {
                    click(row);
                }
            }
            ((EditText) activity.findViewById(R.id.summary)).setText("为居民测量血压");
            ViewGroup photos = activity.findViewById(R.id.NinePhotoLayout);
            click(photos.getChildAt(photos.getChildCount() - 1));
            File png = new File(activity.getCacheDir(), "service.png");
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            assertEquals(2, photos.getChildCount());

            // the token service fails: the error is reported and the "提交中..." dialog closes
            server.route("society-api.example", "/api", r -> {
                throw new IllegalStateException("token service down");
            });
            try {
                submit(activity);
                StandIn.waitFor("the token error", () -> "上传失败！".equals(ShadowToast.getTextOfLatestToast()));
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            } finally {
                server.route("society-api.example", "/api", r -> (JsonObject) token.invoke(null, r));
            }

            submit(activity);
            StandIn.waitFor("the submission", activity::isFinishing);
            assertEquals("提交成功，请耐心等待积分审核发放！", ShadowToast.getTextOfLatestToast());
            JsonArray applies = server.store().getAsJsonArray("scoreApplies");
            JsonObject apply = applies.get(applies.size() - 1).getAsJsonObject();
            assertEquals("32", StandInServer.str(apply, "actId"));
            assertEquals("为居民测量血压", StandInServer.str(apply, "desc"));
            String key = StandInServer.str(apply, "imgs").replace("http://files.qiniu.example/", "");
            assertTrue(StandInServer.find(server.store().getAsJsonArray("uploads"), "key", key) != null);
            JsonObject sign = StandInServer.where(server.store().getAsJsonArray("signups"), "volId", "31").stream()
                    .filter(x -> StandInServer.str(x, "actId").equals("32")).findFirst().get();
            assertEquals(1, StandInServer.num(sign, "isCheck"));
        }
    }

    @Test
    public void commentsListAndAPostedCommentIsStoredAndListed() throws Exception {
        try (ActivityController<Activity> c = open(route("practice_comment", "id", "33"))) {
            Activity activity = c.get();
            final View mask = activity.findViewById(R.id.load_mask);
            StandIn.waitFor("the empty list", () -> StandIn.shownTexts(mask).contains("暂无任何评论！"));

            ((EditText) activity.findViewById(R.id.comment_content)).setText("我也想参加！");
            click(activity.findViewById(R.id.commit_btn));
            StandIn.waitFor("the posted comment", () -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()));
            JsonObject stored = StandInServer.find(server.store().getAsJsonArray("comments"), "actId", "33");
            assertEquals("我也想参加！", StandInServer.str(stored, "content"));
            assertEquals("13800000031", StandInServer.str(stored, "phone"));

            final RecyclerView rv = activity.findViewById(R.id.recycle_view);
            swipe(activity.findViewById(R.id.refresh), 10, 400);
            StandIn.waitFor("the listed comment", () -> rv.getChildCount() == 1
                    && text(rv.getChildAt(0).findViewById(R.id.nickName)).equals("钱多多"));
            assertEquals("我也想参加！", text(rv.getChildAt(0).findViewById(R.id.content)));
            assertEquals("刚刚", text(rv.getChildAt(0).findViewById(R.id.publish_date)));
        }
    }

    @Test
    public void searchListsStreetsAndProjectsAndOpensAProject() throws Exception {
        try (ActivityController<Activity> c = open(route("practice_search", "id", "1"))) {
            Activity activity = c.get();
            ((EditText) activity.findViewById(R.id.search_keywords)).setText("义诊");
            TextView commit = activity.findViewById(R.id.commit_cancel_btn);
            assertEquals("确定", text(commit));
            click(commit);
            final RecyclerView rv = activity.findViewById(R.id.recycle_view);
            StandIn.waitFor("the results", () -> rv.getAdapter().getItemCount() > 0);
            assertEquals(2, rv.getAdapter().getItemCount());
            assertEquals("服务项目", text(rv.getChildAt(0).findViewById(R.id.title)));
            assertEquals(Collections.singletonList("义诊"), Hawk.get("practice_histroy"));
            assertTrue(activity.findViewById(R.id.history_layout).isShown());

            click(rv.getChildAt(1));
            Intent detail = lastStarted();
            assertEquals("32", detail.getStringExtra("id"));
            assertEquals("社区义诊服务", detail.getStringExtra("title"));
        }
    }

    @Test
    public void searchHistoryKeepsTheTenNewestAndNoMatchShowsTheEmptyState() throws Exception {
        List<String> history = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            history.add("k" + i);
        }
        Hawk.put("practice_histroy", history);
        try (ActivityController<Activity> c = open(route("practice_search", "id", "1"))) {
            Activity activity = c.get();
            EditText keywords = activity.findViewById(R.id.search_keywords);
            keywords.setText("无此内容");
            click(activity.findViewById(R.id.commit_cancel_btn));
            final View mask = activity.findViewById(R.id.load_mask);
            StandIn.waitFor("the empty state", () -> StandIn.shownTexts(mask).contains("暂无相关内容！"));
            assertEquals(history, Hawk.get("practice_histroy"));

            keywords.setText("街道");
            click(activity.findViewById(R.id.commit_cancel_btn));
            final RecyclerView rv = activity.findViewById(R.id.recycle_view);
            StandIn.waitFor("the results", () -> rv.getAdapter().getItemCount() > 0);
            assertEquals("街道", text(rv.getChildAt(0).findViewById(R.id.title)));
            List<String> kept = Hawk.get("practice_histroy");
            assertEquals(10, kept.size());
            assertEquals("街道", kept.get(0));
            assertEquals("k8", kept.get(9));
        }
    }
}
