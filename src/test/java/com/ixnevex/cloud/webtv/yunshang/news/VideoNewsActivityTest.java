package com.ixnevex.cloud.webtv.yunshang.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.news.video.VideoNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoNewsActivityTest {
    private static final String USER = "13800000001";

    private static ActivityController<VideoNewsActivity> open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoNewsActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(VideoNewsActivity.class, intent).setup();
    }

    private static String text(VideoNewsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject collectOf(JsonArray collects, String user) {
        for (JsonObject c : StandInServer.where(collects, "articleID", "5005")) {
            if (StandInServer.str(c, "userName").equals(user)) {
                return c;
            }
        }
        return null;
    }

    private static void tapCollect(VideoNewsActivity activity, String shows) throws Exception {
        activity.findViewById(R.id.collect).performClick();
        StandIn.waitFor(shows, () -> shows.equals(text(activity, R.id.collect)));
    }

    @Test
    public void showsTheVideoNewsCountsTheViewCollectsUncollectsAndPostsAComment() throws Exception {
        StandInServer server = StandIn.server();
        StandIn.login(USER);
        JsonObject news = StandInServer.find(server.store().getAsJsonArray("news"), "ID", "5005");
        int hits = StandInServer.num(news, "hitCount");
        JsonArray collects = StandInServer.table(server.store(), "newsCollects");
        try (ActivityController<VideoNewsActivity> controller = open("5005")) {
            VideoNewsActivity activity = controller.get();
            StandIn.waitFor("the detail", () -> "视频：城关镇文艺汇演".equals(text(activity, R.id.title)));
            StandIn.waitFor("the view count", () -> StandInServer.num(news, "hitCount") == hits + 1);
            assertEquals("收藏", text(activity, R.id.collect));
            tapCollect(activity, "已收藏");
            assertEquals("成功收藏", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(USER, StandInServer.str(collectOf(collects, USER), "userName"));
        try (ActivityController<VideoNewsActivity> controller = open("5005")) {
            VideoNewsActivity activity = controller.get();
            StandIn.waitFor("the collected state", () -> "已收藏".equals(text(activity, R.id.collect)));
            tapCollect(activity, "收藏");
            assertNull(collectOf(collects, USER));

            ((EditText) activity.findViewById(R.id.comment_edit)).setText("演出很精彩");
            activity.findViewById(R.id.comment_send).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            StandIn.waitFor("the reply", () -> "跟帖成功，等待审核!".equals(ShadowToast.getTextOfLatestToast()));
            JsonObject stored = StandInServer.find(server.store().getAsJsonArray("newsComments"), "content", "演出很精彩");
            assertEquals("5005", StandInServer.str(stored, "articleId"));
            assertEquals("301", StandInServer.str(stored, "catalogId"));
            assertEquals(USER, StandInServer.str(stored, "commentUser"));
        }
    }

    @Test
    public void aMissingNewsSaysSoAndALoggedOutCollectIsRefused() throws Exception {
        StandInServer server = StandIn.server();
        try (ActivityController<VideoNewsActivity> controller = open("5999")) {
            VideoNewsActivity activity = controller.get();
            StandIn.waitFor("the empty state", () -> StandIn.shownTexts(activity.findViewById(R.id.load_mask)).contains("暂无任何内容！"));
        }
        try (ActivityController<VideoNewsActivity> controller = open("5005")) {
            VideoNewsActivity activity = controller.get();
            StandIn.waitFor("the detail", () -> text(activity, R.id.title).length() > 0);
            activity.findViewById(R.id.collect).performClick();
            StandIn.waitFor("the refusal", () -> "收藏失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("收藏", text(activity, R.id.collect));
            assertNull(collectOf(StandInServer.table(server.store(), "newsCollects"), ""));
        }
    }
}
