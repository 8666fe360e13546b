/*
 * Base for screens: onCreate sets the layout from getContentLayout, binds views with ButterKnife,
 * then runs initView, initData and initEvent in that order, so each hook can use bound views and
 * initEvent can rely on data set up before it. One ProgressDialog is created on first use and
 * shared by showBlackLoading and hideProgressDialog, and isLoginSatte treats a non-empty stored
 * token as signed in.
 */
package com.yd.common.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.yd.common.PrefsUtil;
import com.yd.common.utils.MyToast;

public abstract class BaseActivity extends Activity {
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, because ButterKnife looks the views up in it.
        setContentView(getContentLayout());
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData(savedInstanceState);
        initEvent();
    }

    protected abstract int getContentLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initEvent();

    public void showBlackLoading() {
        // Created once and reused, so repeated shows never stack dialogs.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    public void hideProgressDialog() {
        // Safe to call before any show, when the dialog is still null.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** True when a user is signed in; otherwise asks to sign in first. */
    public boolean isLoginSatte() {
        if (!TextUtils.isEmpty(PrefsUtil.getString(this, "token"))) {
            return true;
        }
        MyToast.showToast(this, "请先登录");
        return false;
    }
}
