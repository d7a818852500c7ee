/*
 * Tests PracticeQRCodeActivity for volunteer 1. The first test checks the volunteer's name and a
 * QR image that ZXing decodes to the volunteer code. The second checks that a screen closed before
 * the details answer arrives ends on the failure text with no name. It replaces the /vol/details
 * route with a handler that blocks on a latch, and restores a plain forwarding handler in finally.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.StandIn;
import com.ixnevex.cloud.webtv.yunshang.practice.newhome.code.PracticeQRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PracticeQRCodeActivityTest {

    @Test
    public void showsTheVolunteersNameAndAQrCodeOfTheirCode() throws Exception {
        StandIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeQRCodeActivity.class)
                .putExtra("volId", "1");
        try (ActivityController<PracticeQRCodeActivity> controller =
                     Robolectric.buildActivity(PracticeQRCodeActivity.class, intent).setup()) {
            PracticeQRCodeActivity activity = controller.get();
            final ImageView qr = activity.findViewById(R.id.qr_img);
            // The image is set asynchronously; waiting for a BitmapDrawable means a bitmap is
            // there to decode.
            StandIn.waitFor("the QR image", () -> qr.getDrawable() instanceof BitmapDrawable);
            assertEquals("张晓明", ((TextView) activity.findViewById(R.id.name)).getText().toString());

            Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
            // ARGB pixels of the whole bitmap, with a row stride equal to its width, in the layout
            // RGBLuminanceSource expects.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // HybridBinarizer converts the luminance to black and white before QRCodeReader
            // decodes it; decode throws if it finds no code.
            String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            assertEquals("PV2019000001", decoded);
        }
    }

    @Test
    public void leavingBeforeTheAnswerCancelsTheRequest() throws Exception {
        StandInServer server = StandIn.server();
        // Reflection with setAccessible reaches the static volDetails handler, so the blocking
        // route can still return the normal answer.
        Method details = Class.forName("server.PracticeEndpoints").getDeclaredMethod("volDetails", StandInServer.Request.class);
        details.setAccessible(true);
        CountDownLatch back = new CountDownLatch(1);
        // The handler waits up to 10 seconds on the latch, which keeps the request open until the
        // screen has been destroyed.
        server.route("api.practice.example", "/vol/details", r -> {
            back.await(10, TimeUnit.SECONDS);
            return (JsonObject) details.invoke(null, r);
        });
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeQRCodeActivity.class).putExtra("volId", "1");
            ActivityController<PracticeQRCodeActivity> controller = Robolectric.buildActivity(PracticeQRCodeActivity.class, intent).setup();
            // The screen is closed while the request is held and only then is the latch released,
            // so the answer arrives after destroy.
            controller.pause().stop().destroy();
            back.countDown();
            View mask = controller.get().findViewById(R.id.load_mask);
            StandIn.waitFor("the cancelled request's end", () -> texts(mask).contains("请求失败，请稍后再试！"));
            // Besides the failure text on the mask, the name must stay empty, showing that the
            // late answer was not applied.
            assertEquals("", ((TextView) controller.get().findViewById(R.id.name)).getText().toString());
        } finally {
            // Puts back a handler that forwards straight to volDetails, so later requests answer
            // without waiting.
            server.route("api.practice.example", "/vol/details", r -> (JsonObject) details.invoke(null, r));
        }
    }

    /** The texts under a view, shown or not (a closed screen's window is gone). */
    private static List<String> texts(View view) {
        // Depth-first: the view's own text comes first, then each child's texts in order; the loop
        // condition stops at once for a view that is not a ViewGroup.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
