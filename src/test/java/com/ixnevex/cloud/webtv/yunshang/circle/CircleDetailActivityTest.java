/*
 * Drives the circle post detail screen end to end against the StandInServer, checking both what
 * the screen shows and the JSON tables in the server's store after each action. Each test seeds a
 * login, opens the screen through the router with open, and then waits until texts reports the
 * expected strings. Likes, follows, replies and comment deletion run in that order on one screen
 * because each step depends on the one before it. Deleting a whole post and reopening its id shows
 * the missing-content error.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.circle.detail.CircleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CircleDetailActivityTest {

    /** Opens a route as the app does and builds the activity from the started intent. */
    static <T extends Activity> T open(Class<T> type, Router.RouteRequest route) {
        // Router only records the start on Robolectric's shadow application and does not create
        // the activity, so the intent has to be taken back from the shadow and built by hand.
        route.go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() runs the full create, start and resume cycle, so the screen's first load has
        // already been requested when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The result is a List, so contains needs a view whose whole text equals the string; a partial
     * match needs toString() first, as in the like check.
     */
    static List<String> texts(Activity a) {
        return StandIn.shownTexts(a.getWindow().getDecorView());
    }

    @Test
    public void showsAPostLikesFollowsCommentsRepliesAndDeletesOwnComment() throws Exception {
        StandInServer s = StandIn.server();
        StandIn.loginWithWeChat("wx-open-14"); // a seeded app user
        final CircleDetailActivity a = open(CircleDetailActivity.class, Router.build("circle_detail").with("id", "2"));
        StandIn.waitFor("post and comments", () -> texts(a).contains("社区志愿者今天清理了小广场") && texts(a).contains("赵强：辛苦了！"));

        // Love toggles: the first tap stores a like and the second removes it, so these two taps
        // must stay paired.
        CircleMomentFragmentTest.click(a.findViewById(R.id.love));
        StandIn.waitFor("the like", () -> texts(a).toString().contains("已赞 1"));
        // The stored like keeps the post id "2" in dstUsername, next to the liker's username.
        assertTrue(s.store().get("circleLoves").toString().contains("{\"username\":\"13900000014\",\"dstUsername\":\"2\"}"));
        CircleMomentFragmentTest.click(a.findViewById(R.id.love));
        StandIn.waitFor("the unlike", () -> texts(a).contains("赞 0"));
        assertFalse(s.store().get("circleLoves").toString().contains("\"13900000014\""));

        CircleMomentFragmentTest.click(a.findViewById(R.id.follow));
        StandIn.waitFor("the follow", () -> texts(a).contains("已关注"));
        assertTrue(s.store().get("circleFollows").toString().contains("{\"username\":\"13900000014\",\"dstUsername\":\"13900000003\"}"));

        // tap 赵强's comment to reply to him
        android.support.v7.widget.RecyclerView list = a.findViewById(R.id.recyclerView);
        // Row 0 is the only seeded comment; tapping its content makes that comment's author the
        // reply target for the next send.
        CircleMomentFragmentTest.click(list.getChildAt(0).findViewById(R.id.content));
        // Sending with an empty edit box is refused with a toast before any request, so nothing
        // reaches the store.
        CircleMomentFragmentTest.click(a.findViewById(R.id.comment_send));
        assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.comment_edit)).setText("谢谢");
        CircleMomentFragmentTest.click(a.findViewById(R.id.comment_send));
        StandIn.waitFor("the reply", () -> texts(a).contains("王小川 回复 赵强：谢谢"));
        // A reply is stored with topicId as a number and the replied-to user's username in reply;
        // the key order has to match for this substring check to pass.
        assertTrue(s.store().get("circlePosts").toString().contains("\"topicId\":2,\"username\":\"13900000014\",\"content\":\"谢谢\",\"reply\":\"13900000002\""));

        // Row 0 is now the reply just sent, so its delete removes the user's own comment.
        CircleMomentFragmentTest.click(list.getChildAt(0).findViewById(R.id.delete));
        StandIn.waitFor("the deletion", () -> !texts(a).contains("王小川 回复 赵强：谢谢"));
        assertFalse(s.store().get("circlePosts").toString().contains("谢谢"));
    }

    @Test
    public void aCommentWithAmpersandAndPlusIsStoredAndShownAsTyped() throws Exception {
        StandInServer s = StandIn.server();
        StandIn.login("13900000001");
        final CircleDetailActivity a = open(CircleDetailActivity.class, Router.build("circle_detail").with("id", "1"));
        StandIn.waitFor("the post", () -> texts(a).contains("周末去江边跑步，空气真好"));
        ((EditText) a.findViewById(R.id.comment_edit)).setText("+1 & 一起跑");
        CircleMomentFragmentTest.click(a.findViewById(R.id.comment_send));
        StandIn.waitFor("the comment", () -> texts(a).stream().anyMatch(t -> t.endsWith("：+1 & 一起跑")));
        assertTrue(s.store().get("circlePosts").toString().contains("\"topicId\":1,\"username\":\"13900000001\",\"content\":\"+1 & 一起跑\""));
    }

    @Test
    public void deletesOwnPostAndReportsAMissingOne() throws Exception {
        StandInServer s = StandIn.server();
        StandIn.login("13900000004");
        final CircleDetailActivity own = open(CircleDetailActivity.class, Router.build("circle_detail").with("id", "4"));
        StandIn.waitFor("own post", () -> texts(own).contains("删除"));
        CircleMomentFragmentTest.click(own.findViewById(R.id.delete_topic));
        // A successful post deletion closes the detail screen, so isFinishing marks completion.
        StandIn.waitFor("the deletion", own::isFinishing);
        assertNull(StandInServer.find(s.store().getAsJsonArray("circleTopics"), "topicId", "4"));

        // The same id, opened again, no longer matches any topic and gets the error text instead
        // of a post.
        final CircleDetailActivity missing = open(CircleDetailActivity.class, Router.build("circle_detail").with("id", "4"));
        StandIn.waitFor("the error", () -> texts(missing).contains("内容不存在或已被删除！"));
    }
}
