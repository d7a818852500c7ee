package com.ixnevex.cloud.webtv.yunshang.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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

    private static ActivityController<CatchNewsActivity> open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatchNewsActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(CatchNewsActivity.class, intent).setup();
    }

    private static String text(CatchNewsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void send(CatchNewsActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.comment_edit)).setText(text);
        activity.findViewById(R.id.comment_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheNewsAndItsCommentsCountsTheClickAndPostsAComment() throws Exception {
        StandInServer server = StandIn.server();
        StandIn.login("13800000001");
        JsonObject news = StandInServer.find(server.store().getAsJsonArray("recNews"), "id", "7001");
        int clicks = StandInServer.num(news, "clickCount");
        int comments = StandInServer.where(server.store().getAsJsonArray("recNewsComments"), "newsId", "7001").size();
        try (ActivityController<CatchNewsActivity> controller = open("7001")) {
            CatchNewsActivity activity = controller.get();
            final RecyclerView list = activity.findViewById(R.id.comment_list);
            StandIn.waitFor("the comments", () -> list.getChildCount() == comments);
            assertEquals("推荐：城关镇新建三座口袋公园", text(activity, R.id.title));
            assertEquals("城关镇今年新建三座口袋公园，六月底前全部开放。", text(activity, R.id.content));
            StandIn.waitFor("the click count", () -> StandInServer.num(news, "clickCount") == clicks + 1);

            send(activity, "周末带孩子去看看");
            StandIn.waitFor("the new comment", () -> list.getChildCount() == comments + 1);
            assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
            assertEquals("周末带孩子去看看", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
            JsonObject stored = StandInServer.find(server.store().getAsJsonArray("recNewsComments"), "content", "周末带孩子去看看");
            assertEquals("7001", StandInServer.str(stored, "newsId"));
            assertEquals("13800000001", StandInServer.str(stored, "userName"));
        }
    }

    @Test
    public void aMissingNewsSaysSoAndALoggedOutCommentIsRefused() throws Exception {
        StandInServer server = StandIn.server();
        try (ActivityController<CatchNewsActivity> controller = open("7999")) {
            CatchNewsActivity activity = controller.get();
            StandIn.waitFor("the empty state", () -> StandIn.shownTexts(activity.findViewById(R.id.load_mask)).contains("暂无任何内容！"));
        }
        try (ActivityController<CatchNewsActivity> controller = open("7001")) {
            CatchNewsActivity activity = controller.get();
            StandIn.waitFor("the detail", () -> text(activity, R.id.title).length() > 0);
            send(activity, "匿名评论");
            StandIn.waitFor("the refusal", () -> "解析出错，评论失败！".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(StandInServer.where(server.store().getAsJsonArray("recNewsComments"), "content", "匿名评论").isEmpty());
        }
    }
}
