package com.yd.bdy.activity.home;

import android.app.Activity;
import android.content.Intent;

import com.yd.bdy.activity.TitleBarActivity;

public class LawsStairListActivity extends TitleBarActivity {

    /** id: the level of laws to list, "" for the top one. */
    public static void newInstance(Activity activity, String id) {
        activity.startActivity(new Intent(activity, LawsStairListActivity.class).putExtra("id", id));
    }
}
