package com.ixnevex.cloud.webtv.yunshang.practice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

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
            StandIn.waitFor("the QR image", () -> qr.getDrawable() instanceof BitmapDrawable);
            assertEquals("张晓明", ((TextView) activity.findViewById(R.id.name)).getText().toString());

            Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            assertEquals("PV2019000001", decoded);
        }
    }
}
