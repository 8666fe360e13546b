/*
 * One shared instance starts activities by class with a bare intent, either plainly or for a
 * result under a request code.
 */
package com.yd.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentUtil {
    private static final IntentUtil INSTANCE = new IntentUtil();

    public static IntentUtil get() {
        return INSTANCE;
    }

    public void goActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public void goActivityResult(Activity activity, Class<?> cls, int requestCode) {
        // The result returns to this activity's onActivityResult with requestCode.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }
}
