/*
 * Reads stored user values from the private preferences file "user", and reads the system status
 * bar height.
 */
package com.yd.common;

import android.content.Context;

public class PrefsUtil {
    public static final String FILE = "user";

    public static String getString(Context context, String key) {
        // A missing key returns an empty string, never null.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no status_bar_height resource.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
