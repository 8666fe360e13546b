/*
 * Shows a web page inside the app, under a title bar that carries the given name.
 */
package com.yd.bdy.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.yd.bdy.R;
import com.yd.bdy.activity.TitleBarActivity;

/** The page at link under its name. */
public class BannerWebViewActivity extends TitleBarActivity {
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * name goes under the title extra, which the parent puts in the title bar; link is the URL the
     * page loads.
     */
    public static void newInstance(Activity activity, String name, String link) {
        activity.startActivity(new Intent(activity, BannerWebViewActivity.class).putExtra("title", name)
                .putExtra("link", link));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The parent runs first, so the title is set before the page starts loading.
        super.initView(savedInstanceState);
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
