/*
 * Tests the video news screen for news 5005 over two openings. The first opening raises the stored
 * hitCount, refuses a collect before login and stores one after USER logs in. The second opening
 * pays the reading reward, shows the saved collect, removes it, and posts a comment stored with
 * its article, catalog and user. open waits for the title so every step starts on a loaded screen.
 * tap clicks a view and waits for an exact toast.
 */
package com.ixnevex.cloud.webtv.yunshang.news;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
    /**
     * User name used for the login and to find the wallet, collect and comment rows.
     */
    private static final String USER = "13800000003";

    /**
     * Builds the screen for news 5005 and returns once its title shows; the caller closes the
     * controller with try-with-resources.
     */
    private static ActivityController<VideoNewsActivity> open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoNewsActivity.class).putExtra("id", "5005");
        ActivityController<VideoNewsActivity> controller = Robolectric.buildActivity(VideoNewsActivity.class, intent).setup();
        StandIn.waitFor("the detail", () -> "视频：城关镇文艺汇演".equals(text(controller.get(), R.id.title)));
        return controller;
    }

    private static String text(VideoNewsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(VideoNewsActivity activity, int id, String toast) throws Exception {
        activity.findViewById(id).performClick();
        StandIn.waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheVideoNewsCountsTheViewCollectsUncollectsPostsACommentAndEarnsTheReadingReward() throws Exception {
        JsonObject store = StandIn.server().store();
        JsonObject news = StandInServer.find(store.getAsJsonArray("news"), "ID", "5005");
        int hits = StandInServer.num(news, "hitCount");
        // The newsCollects table, kept so its size can be checked as collects are added and
        // removed.
        JsonArray collects = StandInServer.table(store, "newsCollects");
        try (ActivityController<VideoNewsActivity> controller = open()) {
            VideoNewsActivity activity = controller.get();
            // Opening the screen must raise the stored hitCount by exactly one.
            StandIn.waitFor("the view count", () -> StandInServer.num(news, "hitCount") == hits + 1);
            tap(activity, R.id.collect, "收藏失败，请稍后重试！");
            // The refused collect leaves the table empty.
            assertEquals(0, collects.size());

            StandIn.login(USER);
            tap(activity, R.id.collect, "成功收藏");
            assertEquals("已收藏", text(activity, R.id.collect));
            // The stored collect links article 5005 to USER under userName.
            assertEquals(USER, StandInServer.str(StandInServer.find(collects, "articleID", "5005"), "userName"));
        }
        JsonObject wallet = StandInServer.find(store.getAsJsonArray("wallets"), "username", USER);
        // The balance is read between the two openings, so the +50 belongs to the second one.
        int coins = StandInServer.num(wallet, "coin");
        try (ActivityController<VideoNewsActivity> controller = open()) {
            VideoNewsActivity activity = controller.get();
            StandIn.waitFor("the reading reward", () -> "阅读资讯，金币+50".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(coins + 50, StandInServer.num(wallet, "coin"));
            // The second opening reads the collect state back, so the button starts as collected.
            assertEquals("已收藏", text(activity, R.id.collect));
            tap(activity, R.id.collect, "已取消收藏");
            assertEquals("收藏", text(activity, R.id.collect));
            // Uncollecting deletes the row and brings the table back to zero.
            assertEquals(0, collects.size());

            ((EditText) activity.findViewById(R.id.comment_edit)).setText("演出很精彩");
            // The comment is acknowledged as waiting for review; the stored row carries article
            // 5005, catalogId 301 and USER.
            tap(activity, R.id.comment_send, "跟帖成功，等待审核!");
            JsonObject stored = StandInServer.find(StandInServer.table(store, "newsComments"), "content", "演出很精彩");
            assertEquals("5005", StandInServer.str(stored, "articleId"));
            assertEquals("301", StandInServer.str(stored, "catalogId"));
            assertEquals(USER, StandInServer.str(stored, "commentUser"));
        }
    }
}
