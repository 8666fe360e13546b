/*
 * Base for fragments: onCreateView inflates getContentLayout without attaching it and binds views
 * to that root, then onViewCreated runs initView, initData and initEvent in order. onUserVisible
 * runs each time the fragment is unhidden, and the loading-dialog calls go to the host activity,
 * which must be a BaseActivity or the cast fails.
 */
package com.yd.common.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseLazyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager.
        View root = inflater.inflate(getContentLayout(), container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the shown transition fires the hook; hiding does nothing.
        if (!hidden) {
            onUserVisible();
        }
    }

    /** Called each time the fragment is shown again after being hidden. */
    public void onUserVisible() {
    }

    protected abstract int getContentLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    public void showBlackLoading() {
        ((BaseActivity) getActivity()).showBlackLoading();
    }

    public void hideProgressDialog() {
        ((BaseActivity) getActivity()).hideProgressDialog();
    }
}
