/*
 * Starts the test screen with the test type, its tid and the test's TestIntroModel, which goes
 * into the intent as a Serializable.
 */
package com.yd.bdy.activity.policetest;

import android.app.Activity;
import android.content.Intent;

import com.yd.bdy.activity.TitleBarActivity;
import com.yd.bdy.model.TestIntroModel;

public class TestActivity extends TitleBarActivity {

    public static void newInstance(Activity activity, int type, String tid, TestIntroModel introModel) {
        activity.startActivity(new Intent(activity, TestActivity.class).putExtra("type", type)
                .putExtra("tid", tid).putExtra("introModel", introModel));
    }
}
