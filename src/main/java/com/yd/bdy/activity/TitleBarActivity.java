package com.yd.bdy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.bdy.R;
import com.yd.common.ui.BaseActivity;

/**
 * A screen under the shared title bar, which shows the passed keyword or title, else the screen's
 * label; ll_back closes it.
 */
public abstract class TitleBarActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView tvTitle;

    @Override
    protected int getContentLayout() {
        return R.layout.title_bar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(getIntent().hasExtra("keyword") ? "keyword" : "title");
        tvTitle.setText(TextUtils.isEmpty(title) ? getTitle() : title);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        finish();
    }
}
