/*
 * Tests the recommended-news detail screen for news 7001. It checks that the content and comments
 * load and that opening the screen raises the stored clickCount. A comment sent before login is
 * refused, while one sent after a WeChat login is stored and listed first. A second opening pays
 * the reading reward into that user's wallet. The test keeps references to store objects, reading
 * counts before acting and polling them afterwards. The tall screen qualifier gives the comment
 * list room to lay out every row.
 */
package com.ixnevex.cloud.webtv.yunshang.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.news.catchnews.CatchNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CatchNewsActivityTest {

    /**
     * Types the text, clicks send, and waits until the latest toast equals reply; the toast is the
     * only outcome awaited, so a caller checks any stored data itself.
     */
    private static void send(CatchNewsActivity activity, String text, String reply) throws Exception {
        ((EditText) activity.findViewById(R.id.comment_edit)).setText(text);
        activity.findViewById(R.id.comment_send).performClick();
        StandIn.waitFor(reply, () -> reply.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheNewsAndItsCommentsCountsTheClickPostsACommentAndEarnsTheReadingRewardWhenLoggedIn() throws Exception {
        JsonObject store = StandIn.server().store();
        JsonObject news = StandInServer.find(store.getAsJsonArray("recNews"), "id", "7001");
        int clicks = StandInServer.num(news, "clickCount");
        JsonArray comments = store.getAsJsonArray("recNewsComments");
        // Expected comment rows: entries in recNewsComments whose newsId is 7001.
        int count = StandInServer.where(comments, "newsId", "7001").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatchNewsActivity.class).putExtra("id", "7001");
        try (ActivityController<CatchNewsActivity> controller = Robolectric.buildActivity(CatchNewsActivity.class, intent).setup()) {
            CatchNewsActivity activity = controller.get();
            final RecyclerView list = activity.findViewById(R.id.comment_list);
            StandIn.waitFor("the comments", () -> list.getChildCount() == count);
            assertEquals("城关镇今年新建三座口袋公园，六月底前全部开放。",
                    ((TextView) activity.findViewById(R.id.content)).getText().toString());
            // Opening the screen must raise the stored clickCount by exactly one, so 12 before
            // means 13 after.
            StandIn.waitFor("the click count", () -> StandInServer.num(news, "clickCount") == clicks + 1);

            // Without a login, sending shows the failure toast and nothing is stored under that
            // content.
            send(activity, "匿名评论", "解析出错，评论失败！");
            assertTrue(StandInServer.where(comments, "content", "匿名评论").isEmpty());

            // After this login, the stored comment is expected under user name 13900000002, as
            // checked below.
            StandIn.loginWithWeChat("wx-open-2");
            send(activity, "周末带孩子去看看", "评论成功！");
            StandIn.waitFor("the new comment", () -> list.getChildCount() == count + 1);
            // The new comment must appear at position 0, ahead of the seeded ones.
            assertEquals("周末带孩子去看看", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
            JsonObject stored = StandInServer.find(comments, "content", "周末带孩子去看看");
            assertEquals("7001", StandInServer.str(stored, "newsId"));
            assertEquals("13900000002", StandInServer.str(stored, "userName"));
        }
        // The balance is read after the first screen has closed, so the +50 checked below comes
        // from the second opening alone.
        JsonObject wallet = StandInServer.find(store.getAsJsonArray("wallets"), "username", "13900000002");
        int coins = StandInServer.num(wallet, "coin");
        try (ActivityController<CatchNewsActivity> controller = Robolectric.buildActivity(CatchNewsActivity.class, intent).setup()) {
            StandIn.waitFor("the reading reward", () -> "阅读资讯，金币+50".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(coins + 50, StandInServer.num(wallet, "coin"));
        }
    }
}
