package com.ixnevex.cloud.webtv.yunshang;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its launcher icon would: the manifest's MAIN/LAUNCHER activity, with Robolectric
 * standing for Android and the in-process stand-in server answering its requests, and prints the
 * visible texts of the first screen once its data has arrived.
 * Not matched by Surefire's default includes, so it runs only when named: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StandIn.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest declares a MAIN/LAUNCHER activity", launch);
        Class<? extends Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        try (ActivityController<? extends Activity> controller =
                     Robolectric.buildActivity(activityClass, launch).setup()) {
            Activity activity = controller.get();
            // let the first screen's requests come back (bounded), then print what it shows
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            StringBuilder screen = new StringBuilder();
            screen.append("== ").append(app.getString(app.getApplicationInfo().labelRes))
                    .append(" / ").append(activity.getClass().getSimpleName())
                    .append(" (").append(root.getWidth()).append('x').append(root.getHeight()).append(" px)\n");
            dump(root, activity.getResources(), screen);
            System.out.print(screen);
            System.out.flush();
        }
    }

    private static void dump(View view, Resources res, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.isShown()) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(String.format("%-18s %-20s %s%n",
                        view.getClass().getSimpleName(), idName(view, res), text));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), res, out);
            }
        }
    }

    private static String idName(View view, Resources res) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return "@id/" + res.getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "#" + Integer.toHexString(view.getId());
        }
    }
}
