/*
 * Hosts three tabs: two fragments stacked in fl_content, plus the mine panel ll_mine. initView
 * adds both fragments once. After that, tabs switch only through show and hide inside one
 * transaction, so each fragment keeps its view and state. A tab click goes through onViewClicked
 * to showTab. The mine tab also reloads the name and avatar from stored preferences each time it
 * is picked.
 */
package com.yd.bdy.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.bdy.R;
import com.yd.bdy.fragment.HomeFragment;
import com.yd.bdy.fragment.HomeNewFragment;
import com.yd.bdy.utils.CircleImageView;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.ImageUtils;

/** The launcher: the new home tab (shown first), the home tab and the mine tab. */
public class MainActivity extends BaseActivity {
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;

    /**
     * Both fragments are created with the activity and reused for its lifetime; showTab matches
     * against these exact instances by reference.
     */
    private final Fragment homeNewFragment = new HomeNewFragment();
    private final Fragment homeFragment = new HomeFragment();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both fragments go into the same container in one commit; hiding homeFragment here leaves
        // only homeNewFragment visible at start.
        getFragmentManager().beginTransaction()
                .add(R.id.fl_content, homeNewFragment)
                .add(R.id.fl_content, homeFragment)
                .hide(homeFragment)
                .commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.tab_home_new, R.id.tab_home, R.id.tab_mine})
    public void onViewClicked(View view) {
        // Any id other than the three bound ones falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tab_home_new:
                showTab(homeNewFragment);
                break;
            case R.id.tab_home:
                showTab(homeFragment);
                break;
            case R.id.tab_mine:
                selMine();
                break;
        }
    }

    /** Shows the fragment's tab, or the mine tab when fragment is null. */
    private void showTab(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // With null, neither instance matches, so both are hidden and the content area is left
        // empty for the mine panel.
        for (Fragment tab : new Fragment[]{homeNewFragment, homeFragment}) {
            if (tab == fragment) {
                transaction.show(tab);
            } else {
                transaction.hide(tab);
            }
        }
        transaction.commit();
        // ll_mine is visible only in the null case, so the panel and the fragments never show
        // together.
        llMine.setVisibility(fragment == null ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the name and avatar on every call, so a changed profile shows the next time the tab is
     * picked. A missing avatar key returns an empty string, which leaves the URL as the bare
     * HeaderHOST.
     */
    public void selMine() {
        showTab(null);
        tvName.setText(PrefsUtil.getString(this, "username"));
        ImageUtils.setHeaderImage(this, civHeader, Global.HeaderHOST + PrefsUtil.getString(this, "avatar"));
    }
}
