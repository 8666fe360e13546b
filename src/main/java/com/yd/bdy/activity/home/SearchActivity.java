/*
 * Opens the search screen; the keyword extra is also what the shared title bar shows.
 */
package com.yd.bdy.activity.home;

import android.app.Activity;
import android.content.Intent;

import com.yd.bdy.activity.TitleBarActivity;

public class SearchActivity extends TitleBarActivity {

    public static void newInstance(Activity activity, String keyword) {
        activity.startActivity(new Intent(activity, SearchActivity.class).putExtra("keyword", keyword));
    }
}
