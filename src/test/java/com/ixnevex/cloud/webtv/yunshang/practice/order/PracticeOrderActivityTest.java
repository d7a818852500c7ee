package com.ixnevex.cloud.webtv.yunshang.practice.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.practice.order.type.PracticeOrderTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Map;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PracticeOrderActivityTest {
    private StandInServer server;
    private PracticeOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        StandIn.login("13800000001");
        Router.build("practice_order").with("id", "1").with("userName", "13800000001").go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(PracticeOrderActivity.class, intent).setup().get();
        StandIn.waitFor("the categories", () -> activity.findViewById(R.id.type).isShown());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the category (type) or matter screen from the form, picks the row so named and hands its result back;
     * returns the rows that screen showed, the one checked before marked with "*".
     */
    private String choose(int id, String name) {
        click(id);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity chooser = Robolectric.buildActivity(PracticeOrderTypeActivity.class, started.intent).setup().get();
        ListView list = chooser.findViewById(R.id.type_list);
        String shown = "";
        for (int i = 0; i < list.getCount(); i++) {
            shown += (list.isItemChecked(i) ? " *" : " ") + list.getItemAtPosition(i);
        }
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(name)) {
                shadowOf(list).performItemClick(i);
            }
        }
        assertTrue(chooser.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return shown.trim();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void placesAnOrderWithAPictureAndReportsAFailedUploadToken() throws Exception {
        choose(R.id.type, "关爱帮扶");
        choose(R.id.matter, "助老服务");
        ((EditText) activity.findViewById(R.id.address)).setText("城关街道中山路8号");
        ((EditText) activity.findViewById(R.id.content)).setText("独居老人需要买菜陪伴。");
        ((EditText) activity.findViewById(R.id.name)).setText("张晓明");

        ((ViewGroup) activity.findViewById(R.id.NinePhotoLayout)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File photo = File.createTempFile("order", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();

        // the token service can't be reached (the run's first token request, so no open connection to reuse):
        // the submit is reported as failed (slip S1)
        String proxyPort = System.getProperty("https.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            click(R.id.upload_btn);
            StandIn.waitFor("the token error", () -> "上传失败！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("https.proxyPort", proxyPort);
        }

        int orders = server.store().getAsJsonArray("orders").size();
        int uploads = StandInServer.table(server.store(), "uploads").size();
        click(R.id.upload_btn);
        StandIn.waitFor("the order stored", () -> server.store().getAsJsonArray("orders").size() == orders + 1);
        StandIn.waitFor("the form closed", activity::isFinishing);
        assertEquals("上传成功，等待审核！", ShadowToast.getTextOfLatestToast());

        JsonObject order = server.store().getAsJsonArray("orders").get(orders).getAsJsonObject();
        assertEquals("{type=11, volId=1, creator=13800000001, address=城关街道中山路8号, name=张晓明}",
                String.valueOf(new Gson().fromJson(StandInServer.pick(order, "type", "volId", "creator", "address", "name"), Map.class)));
        JsonObject upload = StandInServer.table(server.store(), "uploads").get(uploads).getAsJsonObject();
        assertEquals("http://files.qiniu.example/" + StandInServer.str(upload, "key"), StandInServer.str(order, "imgs"));
    }

    @Test
    public void refusesAnIncompleteFormAndTheChooserKeepsOneChoice() throws Exception {
        int orders = server.store().getAsJsonArray("orders").size();
        click(R.id.upload_btn);
        assertEquals("请选择类别！", ShadowToast.getTextOfLatestToast());
        click(R.id.matter);
        assertEquals("请先选择类别！", ShadowToast.getTextOfLatestToast());

        // a category whose matter is not chosen yet
        assertEquals("关爱帮扶 文明创建 文化服务", choose(R.id.type, "文明创建"));
        click(R.id.upload_btn);
        assertEquals("请选择事项！", ShadowToast.getTextOfLatestToast());

        assertEquals("环境整治 文明劝导", choose(R.id.matter, "文明劝导"));
        click(R.id.upload_btn);
        assertEquals("请填写地址！", ShadowToast.getTextOfLatestToast());

        // another category: its matter is cleared and has to be chosen again
        assertEquals("关爱帮扶 *文明创建 文化服务", choose(R.id.type, "文化服务"));
        assertEquals("", text(R.id.matter));
        assertEquals("文化服务", text(R.id.type));
        click(R.id.upload_btn);
        assertEquals("请选择事项！", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.store().getAsJsonArray("orders").size());
        assertTrue(!activity.isFinishing());
    }
}
