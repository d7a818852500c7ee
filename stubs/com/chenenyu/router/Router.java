// Stand-in for the Router library (com.chenenyu.router, not served): opens a screen by route name,
// from the app's com.chenenyu.router.AppRouteTable, with extras put into the Intent by value type.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes come only from the one table class that is loaded by reflection on first use. This stub
 * runs no interceptors and reports no route result to a callback, though the library supports
 * both.
 */
public class Router {
    private static Map<String, Class<?>> table;

    public static RouteRequest build(String path) {
        return new RouteRequest(path);
    }

    static synchronized Class<?> target(String path) {
        if (table == null) {
            table = new HashMap<>();
            try {
                ((RouteTable) Class.forName("com.chenenyu.router.AppRouteTable").newInstance()).handle(table);
            } catch (Exception e) {
                Log.w("Router", "no route table: " + e);
            }
        }
        return table.get(path);
    }

    public static class RouteRequest {
        private final String path;
        private final Bundle extras = new Bundle();
        private int requestCode = -1;

        RouteRequest(String path) {
            this.path = path;
        }

        public RouteRequest with(String key, Object value) {
            if (value instanceof String) {
                extras.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                extras.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                extras.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                extras.putLong(key, (Long) value);
            } else if (value instanceof Bundle) {
                extras.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                extras.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                extras.putSerializable(key, (Serializable) value);
            } else if (value == null) {
                extras.putString(key, null);
            }
            // A value of any type not tested above, such as a Double or an array, gets here with
            // nothing stored. The library's with() puts such types into the extras as well.
            return this;
        }

        public RouteRequest requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        private Intent intent(Context context) {
            Class<?> target = target(path);
            if (target == null) {
                Log.w("Router", "no route: " + path);
                return null;
            }
            return new Intent(context, target).putExtras(extras);
        }

        public void go(Context context) {
            Intent intent = intent(context);
            if (intent == null) {
                return;
            }
            if (context instanceof Activity) {
                if (requestCode >= 0) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }

        public void go(Fragment fragment) {
            Intent intent = intent(fragment.getContext());
            if (intent == null) {
                return;
            }
            if (requestCode >= 0) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivity(intent);
            }
        }
    }
}
