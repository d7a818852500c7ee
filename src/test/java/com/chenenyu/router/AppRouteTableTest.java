/*
 * Robolectric test that fills a map from AppRouteTable and, for each route key, sends a router
 * request from one host activity and checks which activity it started. An empty table passes with
 * no checks.
 */
package com.chenenyu.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppRouteTableTest {

    @Test
    public void everyRouteOpensItsClassDeclaredInTheManifest() {
        Map<String, Class<?>> table = new HashMap<>();
        new AppRouteTable().handle(table);
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        // Each route must start exactly its mapped class, and the package manager must resolve the
        // started intent; the route key serves as the assertion message.
        for (Map.Entry<String, Class<?>> route : table.entrySet()) {
            Router.build(route.getKey()).go(host);
            // getNextStartedActivity consumes the recorded intent, so each pass sees only the one
            // its own go call started, or null if none.
            Intent started = shadowOf(host).getNextStartedActivity();
            assertNotNull(route.getKey(), started);
            assertEquals(route.getKey(), route.getValue().getName(), started.getComponent().getClassName());
            assertNotNull(route.getKey() + " in the manifest",
                    host.getPackageManager().resolveActivity(started, 0));
        }
    }
}
