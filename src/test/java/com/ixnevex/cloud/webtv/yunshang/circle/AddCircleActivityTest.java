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
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.circle.add.AddCircleActivity;
import com.chenenyu.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        click(a.findViewById(R.id.add_circle_submit));
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());

        click(((ViewGroup) a.findViewById(R.id.add_circle_tags)).getChildAt(2));
        ((EditText) a.findViewById(R.id.add_circle_content)).setText("第一次发图");
        RecyclerView images = a.findViewById(R.id.add_circle_image);
        click(images.getChildAt(0).findViewById(R.id.content));
        File picture = File.createTempFile("pic", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        StandIn.waitFor("the picked picture", () -> texts(a).contains(picture.getPath()));

        click(a.findViewById(R.id.add_circle_submit));
        StandIn.waitFor("the post", a::isFinishing);
        JsonObject topic = StandInServer.find(s.store().getAsJsonArray("circleTopics"), "content", "第一次发图");
        assertNotNull(topic);
        assertEquals("13900000001", StandInServer.str(topic, "username"));
        assertEquals("志愿", StandInServer.str(topic, "tags"));
        String url = StandInServer.str(topic, "urls");
        assertTrue(url, url.startsWith("http://files.qiniu.example/app/") && url.endsWith(".png,"));
        String key = url.substring("http://files.qiniu.example/".length(), url.length() - 1);
        assertNotNull(StandInServer.find(s.store().getAsJsonArray("uploads"), "key", key));

        final RecyclerView moments = CircleMomentFragmentTest.host("moment").findViewById(R.id.recyclerView);
        StandIn.waitFor("the moments", () -> moments.getChildCount() > 0);
        assertTrue(StandIn.shownTexts(moments.getChildAt(0)).contains("第一次发图"));
    }
}
