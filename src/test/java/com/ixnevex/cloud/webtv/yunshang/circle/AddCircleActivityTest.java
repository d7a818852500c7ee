package com.ixnevex.cloud.webtv.yunshang.circle;

import static com.ixnevex.cloud.webtv.yunshang.circle.CircleDetailActivityTest.open;
import static com.ixnevex.cloud.webtv.yunshang.circle.CircleDetailActivityTest.texts;
import static com.ixnevex.cloud.webtv.yunshang.circle.CircleMomentFragmentTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.circle.add.AddCircleActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.detail.CircleDetailActivity;
import com.chenenyu.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddCircleActivityTest {

    @Test
    public void postsTextTopicAndAnUploadedPictureAndTheMomentsListIt() throws Exception {
        StandInServer s = StandIn.server();
        StandIn.login("13900000001");
        final AddCircleActivity a = open(AddCircleActivity.class, Router.build("circle_add"));
        StandIn.waitFor("the topics", () -> texts(a).contains("志愿"));
        // An empty submit is refused with a toast before any request is made.
        click(a.findViewById(R.id.add_circle_submit));
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());

        // The tag at index 2 is the one later expected as the stored tags value.
        click(((ViewGroup) a.findViewById(R.id.add_circle_tags)).getChildAt(2));
        ((EditText) a.findViewById(R.id.add_circle_content)).setText("第一次发图");
        // The counter shows the typed length: five characters give "5".
        assertEquals("5", ((TextView) a.findViewById(R.id.add_circle_content_num)).getText().toString());
        RecyclerView images = a.findViewById(R.id.add_circle_image);
        // The first image slot opens a picker; its result is faked with a small temporary file.
        click(images.getChildAt(0).findViewById(R.id.content));
        File picture = File.createTempFile("pic", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The picked file is in place once its path appears among the screen's texts.
        StandIn.waitFor("the picked picture", () -> texts(a).contains(picture.getPath()));

        click(a.findViewById(R.id.add_circle_submit));
        StandIn.waitFor("the post", a::isFinishing);
        JsonObject topic = StandInServer.find(s.store().getAsJsonArray("circleTopics"), "content", "第一次发图");
        assertNotNull(topic);
        assertEquals("13900000001", StandInServer.str(topic, "username"));
        assertEquals("志愿", StandInServer.str(topic, "tags"));
        String url = StandInServer.str(topic, "urls");
        // The url list ends with a comma after each entry, which is why one picture gives ".png,".
        assertTrue(url, url.startsWith("http://files.qiniu.example/app/") && url.endsWith(".png,"));
        String key = url.substring("http://files.qiniu.example/".length(), url.length() - 1);
        assertNotNull(StandInServer.find(s.store().getAsJsonArray("uploads"), "key", key));

        final RecyclerView moments = CircleMomentFragmentTest.host("moment").findViewById(R.id.recyclerView);
        StandIn.waitFor("the moments", () -> moments.getChildCount() > 0);
        assertTrue(StandIn.shownTexts(moments.getChildAt(0)).contains("第一次发图"));
        // The first moment is the new post and carries one picture.
        assertEquals(1, ((ViewGroup) moments.getChildAt(0).findViewById(R.id.images)).getChildCount());
    }

    @Test
    public void postsAPickedVideoWithItsCoverFrameAndTheMomentsListIt() throws Exception {
        StandInServer s = StandIn.server();
        StandIn.login("13900000003");
        final AddCircleActivity a = open(AddCircleActivity.class, Router.build("circle_add"));
        ((EditText) a.findViewById(R.id.add_circle_content)).setText("江边晚霞的视频");
        click(a.findViewById(R.id.add_video_img));
        Intent pick = shadowOf(a).getNextStartedActivity();
        // The picker must ask for videos only.
        assertEquals("video/*", pick.getType());
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        // A frame at time zero is registered for the file's path so that cover extraction finds a
        // picture in the fake video.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // Once a video is picked, its cover is shown and the picture grid is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.video_cover_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.add_circle_image).getVisibility());

        click(a.findViewById(R.id.add_circle_submit));
        StandIn.waitFor("the post", a::isFinishing);
        JsonObject topic = StandInServer.find(s.store().getAsJsonArray("circleTopics"), "content", "江边晚霞的视频");
        // A video post is stored with type "3" and carries a separate thumbnail url.
        assertEquals("3", StandInServer.str(topic, "type"));
        String url = StandInServer.str(topic, "urls");
        String thumb = StandInServer.str(topic, "videoThumb");
        assertTrue(url, url.startsWith("http://files.qiniu.example/app/") && url.endsWith(".mp4"));
        assertTrue(thumb, thumb.endsWith(".jpg"));
        // Here the urls value has no trailing comma, so the whole tail after the host is the
        // upload key for both the video and its cover.
        for (String file : new String[]{url, thumb}) {
            assertNotNull(StandInServer.find(s.store().getAsJsonArray("uploads"), "key", file.substring("http://files.qiniu.example/".length())));
        }
        final RecyclerView moments = CircleMomentFragmentTest.host("moment").findViewById(R.id.recyclerView);
        StandIn.waitFor("the moments", () -> moments.getChildCount() > 0);
        assertTrue(StandIn.shownTexts(moments.getChildAt(0)).contains("江边晚霞的视频"));
        final ViewGroup pictures = open(CircleDetailActivity.class, Router.build("circle_detail")
                .with("id", StandInServer.str(topic, "topicId"))).findViewById(R.id.images);
        // The detail screen draws the video cover as its only picture.
        StandIn.waitFor("the video cover", () -> pictures.getChildCount() == 1 && ((ImageView) pictures.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void aPostTellsTheCheckModeAndEarnsTheCoinRewardOnceADay() throws Exception {
        StandInServer s = StandIn.server();
        StandIn.login("13900000002");
        // Mode and coin balance are read from the live store objects so that the site mode can be
        // switched between the two posts.
        JsonObject site = StandInServer.find(s.store().getAsJsonArray("circleSite"), "siteId", "64");
        JsonObject wallet = StandInServer.find(s.store().getAsJsonArray("wallets"), "username", "13900000002");
        int coins = StandInServer.num(wallet, "coin");
        // With mode 1 the post waits for review; the coin toast comes after the success toast,
        // which is why one is checked as shown and the other as latest.
        site.addProperty("mode", 1);
        post("先审后发的一条");
        assertTrue(ShadowToast.showedToast("发布成功，等待审核！"));
        assertEquals("发布动态，金币+10", ShadowToast.getTextOfLatestToast());
        assertEquals(coins + 10, StandInServer.num(wallet, "coin"));

        // With mode 0 the second post is published at once, but the balance stays at plus ten
        // because the reward is paid once a day.
        site.addProperty("mode", 0);
        post("今天的第二条");
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(coins + 10, StandInServer.num(wallet, "coin"));
    }

    @Test
    public void withoutNetworkTheTopicsHideAndAFailedPostOrPictureTokenIsReported() throws Exception {
        StandIn.server();
        StandIn.login("13900000001");
        StandIn.offline(() -> {
            final AddCircleActivity a = open(AddCircleActivity.class, Router.build("circle_add"));
            // Without network the topic request fails and the topic area is hidden.
            StandIn.waitFor("the topics hidden", () -> a.findViewById(R.id.taglist_layout).getVisibility() == View.GONE);
            ((EditText) a.findViewById(R.id.add_circle_content)).setText("断网时发的一条");
            click(a.findViewById(R.id.add_circle_submit));
            StandIn.waitFor("the post error", () -> "网络异常，提交失败！".equals(ShadowToast.getTextOfLatestToast()));

            // With a picture attached, the submit first needs an upload token, so the failure is
            // reported as a token error instead of a post error.
            click(((RecyclerView) a.findViewById(R.id.add_circle_image)).getChildAt(0).findViewById(R.id.content));
            File picture = File.createTempFile("pic", ".png");
            Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            click(a.findViewById(R.id.add_circle_submit));
            StandIn.waitFor("the token error", () -> "获取上传凭证失败！".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    /**
     * Opens the add screen, posts the text, waits for the screen to close and checks that the
     * topic reached the store.
     */
    private static void post(String content) throws Exception {
        final AddCircleActivity a = open(AddCircleActivity.class, Router.build("circle_add"));
        ((EditText) a.findViewById(R.id.add_circle_content)).setText(content);
        click(a.findViewById(R.id.add_circle_submit));
        StandIn.waitFor("the post", a::isFinishing);
        assertNotNull(StandInServer.find(StandIn.server().store().getAsJsonArray("circleTopics"), "content", content));
    }
}
