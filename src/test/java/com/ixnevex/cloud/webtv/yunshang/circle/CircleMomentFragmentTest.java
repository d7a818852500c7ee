/*
 * Exercises the two circle pages on the main screen's circle tab, the list of all posts ("moment")
 * and the friends' feed ("friend"), by real taps. host, click and swipeUp supply the taps and the
 * load-more gesture, and CircleDetailActivityTest and CircleUserScreensTest reuse them. Each test
 * reads the StandInServer store to choose what to expect and then checks the comment, follow and
 * unfollow records that the taps write. A comment is sent in three steps: tapping a row's comment
 * button, typing, then tapping send.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.main.MainActivity;
import com.ixnevex.cloud.webtv.yunshang.main.MainActivityTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CircleMomentFragmentTest {

    /** A page of the main screen's circle tab ("moment" or "friend"), opened as the user does. */
    static View host(String page) {
        // Every call launches a fresh MainActivity, so each page gets its own activity and
        // fragments.
        MainActivity main = MainActivityTest.launch().get();
        click(main.findViewById(R.id.tab_circle));
        Fragment circle = main.getSupportFragmentManager().findFragmentByTag("circle");
        // Any page other than "moment" selects the friend tab.
        click(circle.getView().findViewById(page.equals("moment") ? R.id.circle_tab_moment : R.id.circle_tab_friend));
        // The sub-page fragment is found by a tag equal to the page name, so page must be "moment"
        // or "friend".
        return circle.getChildFragmentManager().findFragmentByTag(page).getView();
    }

    static void click(View v) {
        v.performClick();
        // Idling the main looper runs any work the click posted, so the next lookup sees its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its end and pulls up: SmartRefreshLayout's "load more". */
    static void swipeUp(SmartRefreshLayout refresh, RecyclerView list) {
        // 100000 pixels is far past any list here, so the list ends at its last row.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The down at y 1000 and the up at y 0 make a 1000-pixel upward drag. The events go
        // straight to onTouchEvent and skip the layout's interception.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    static JsonObject find(JsonArray table, String field, String value) {
        return StandInServer.find(table, field, value);
    }

    @Test
    public void listsPostsNewestFirstLoadsMoreAndCommentsFromTheList() throws Exception {
        StandInServer s = StandIn.server();
        StandIn.login("13900000001");
        View view = host("moment");
        final RecyclerView list = view.findViewById(R.id.recyclerView);
        // The first page holds 3 posts.
        StandIn.waitFor("the first page", () -> list.getAdapter().getItemCount() == 3);
        JsonArray topics = s.store().getAsJsonArray("circleTopics");
        // The newest topic is the last one in the stored array, and the assertion below expects it
        // in row 0, so the list is newest first.
        JsonObject newest = topics.get(topics.size() - 1).getAsJsonObject();
        View first = list.getChildAt(0);
        assertTrue(StandIn.shownTexts(first).contains(StandInServer.str(newest, "content")));

        // The row's comment button opens the input in the page view, not in the row.
        click(first.findViewById(R.id.comment));
        click(view.findViewById(R.id.comment_send));
        assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) view.findViewById(R.id.comment_edit)).setText("说得好");
        click(view.findViewById(R.id.comment_send));
        // The toast is checked by waiting because the comment is saved asynchronously, unlike the
        // empty-input toast above.
        StandIn.waitFor("the comment", () -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject post = find(s.store().getAsJsonArray("circlePosts"), "content", "说得好");
        assertEquals(StandInServer.str(newest, "topicId"), StandInServer.str(post, "topicId"));
        assertEquals("13900000001", StandInServer.str(post, "username"));
        // The row's counter must equal the number of stored comments for that topic, e.g. 2
        // existing plus this one shows "评论 3".
        int comments = StandInServer.where(s.store().getAsJsonArray("circlePosts"), "topicId", StandInServer.str(newest, "topicId")).size();
        assertTrue(StandIn.shownTexts(list.getChildAt(0)).toString().contains("评论 " + comments));

        swipeUp((SmartRefreshLayout) view.findViewById(R.id.refresh), list);
        // Any count above the first page's 3 proves that a second page was appended.
        StandIn.waitFor("the next page", () -> list.getAdapter().getItemCount() > 3);
    }

    /** Comments on the first post of a circle page; the comment is stored as typed. */
    static void commentsOnTheFirstPost(String page, String comment) throws Exception {
        StandInServer s = StandIn.server();
        View view = host(page);
        final RecyclerView list = view.findViewById(R.id.recyclerView);
        // getChildCount counts only rows laid out on screen, so waiting for one row makes row 0
        // safe to tap.
        StandIn.waitFor("the posts", () -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.comment));
        ((EditText) view.findViewById(R.id.comment_edit)).setText(comment);
        click(view.findViewById(R.id.comment_send));
        // The first wait checks the record and the second the user's feedback. The typed text must
        // be stored unchanged, since find matches the whole content.
        StandIn.waitFor("the comment stored", () -> find(s.store().getAsJsonArray("circlePosts"), "content", comment) != null);
        StandIn.waitFor("the comment's toast", () -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void commentsWithAmpersandsAndEqualsSignsAreStoredAsTyped() throws Exception {
        StandIn.loginWithWeChat("wx-open-1");
        commentsOnTheFirstPost("moment", "周六 & 周日都去");
        // The second call launches another MainActivity through host and comments on the friend
        // page's first post.
        commentsOnTheFirstPost("friend", "门票=免费&不用预约");
    }

    @Test
    public void friendMomentsShowFriendsPostsAndFollowThenUnfollowARecommendedUser() throws Exception {
        StandInServer s = StandIn.server();
        StandIn.loginWithWeChat("wx-open-1");
        View view = host("friend");
        final RecyclerView posts = view.findViewById(R.id.recyclerView);
        final RecyclerView friends = view.findViewById(R.id.rec_friends);
        // The recommended-friends list gets its adapter only once it has loaded, so the null check
        // stops the later loop from failing.
        StandIn.waitFor("friends' posts", () -> posts.getAdapter().getItemCount() > 0 && friends.getAdapter() != null);
        // 13900000001 follows 陈静 (seed): her post is listed, she is not recommended
        assertTrue(StandIn.shownTexts(posts).contains("社区志愿者今天清理了小广场"));
        assertFalse(StandIn.shownTexts(friends).contains("陈静"));
        View zhao = null;
        // A RecyclerView has children only for rows in view, so each position is scrolled in and
        // the attached rows are searched; the loop stops at the first match.
        for (int p = 0; zhao == null && p < friends.getAdapter().getItemCount(); p++) {
            friends.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < friends.getChildCount(); i++) {
                if (StandIn.shownTexts(friends.getChildAt(i)).contains("赵强")) {
                    zhao = friends.getChildAt(i);
                }
            }
        }
        assertNotNull(zhao);
        // The same status button follows first and unfollows on the second tap below.
        click(zhao.findViewById(R.id.status));
        StandIn.waitFor("the follow", () -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Once followed, that user's posts join the friends' feed.
        StandIn.waitFor("赵强's posts", () -> StandIn.shownTexts(posts).contains("新开的书店值得一去"));
        JsonArray follows = s.store().getAsJsonArray("circleFollows");
        assertTrue(follows.toString().contains("{\"username\":\"13900000001\",\"dstUsername\":\"13900000002\"}"));

        click(zhao.findViewById(R.id.status));
        StandIn.waitFor("the unfollow", () -> "取关成功！".equals(ShadowToast.getTextOfLatestToast()));
        // follows is the array object read before the unfollow, so this passes only if the removal
        // happens in that same array.
        assertFalse(follows.toString().contains("{\"username\":\"13900000001\",\"dstUsername\":\"13900000002\"}"));
    }
}
