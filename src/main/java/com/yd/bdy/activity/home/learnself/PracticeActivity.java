/*
 * Starts the practice screen with the type, kid, tid and pid extras. The title extra is shown in
 * the shared bar unless a keyword extra is also present.
 */
package com.yd.bdy.activity.home.learnself;

import android.app.Activity;
import android.content.Intent;

import com.yd.bdy.activity.TitleBarActivity;

public class PracticeActivity extends TitleBarActivity {

    public static void newInstance(Activity activity, int type, String kid, String title, String tid, String pid) {
        activity.startActivity(new Intent(activity, PracticeActivity.class).putExtra("type", type)
                .putExtra("kid", kid).putExtra("title", title).putExtra("tid", tid).putExtra("pid", pid));
    }
}
