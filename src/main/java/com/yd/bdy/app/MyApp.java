/*
 * Keeps the Application in a static field from onCreate on, so code without a context can reach it
 * through getContext.
 */
package com.yd.bdy.app;

import android.app.Application;
import android.content.Context;

public class MyApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
