/*
 * Runs one screen in one of two modes, chosen by whether the launching intent carries an "excel"
 * string extra. With the extra, it loads day and question counts through APIManager.getDayIntro,
 * and entering starts PracticeActivity in mode 4. Without it, the user picks a category in
 * SelectClassifyActivity (request code 10), and onActivityResult stores the choice in model;
 * entering then starts PracticeActivity in mode 5 with that category. initV and onViewClicked both
 * test the same extra, so the labels and the launch target stay consistent. On start it also shows
 * today's date and calls TTAdManagerHolder.adShow.
 */
package com.yd.bdy.activity.newac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.bdy.R;
import com.yd.bdy.activity.home.learnself.PracticeActivity;
import com.yd.bdy.activity.policetest.MyCollectActivity;
import com.yd.bdy.activity.policetest.SelectClassifyActivity;
import com.yd.bdy.api.APIManager;
import com.yd.bdy.model.ClassifyModel;
import com.yd.bdy.model.DayIntroModel;
import com.yd.bdy.utils.immersionbar.ImmersionBar;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.IntentUtil;
import com.yd.common.utils.MyToast;
import com.yd.common.utils.TTAdManagerHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class DailyPracticeActivity extends BaseActivity {
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.tv_lb)
    TextView tvLb;
    @BindView(R.id.title_text)
    TextView tvTitle;
    @BindView(R.id.tv_enter)
    TextView tv_enter;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_lb_detail)
    TextView tv_lb_detail;
    @BindView(R.id.kkll)
    LinearLayout kkll;

    @BindView(R.id.current_time_tv)
    TextView current_time_tv;
    /**
     * Null until a category result arrives. While it is null, tapping kkll opens the picker and
     * tapping tv_enter only shows a toast.
     */
    private ClassifyModel model = null;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_daily_practice2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Placeholder count, replaced by the getDayIntro reply or by the chosen category's count.
        tvTs.setText("0题");
        initV();
        getCurrentTime();//获取时间
        TTAdManagerHolder.adShow(this, 3, null, null, "search_chaping_ad");
    }

    private void initV() {
        if (getIntent().getStringExtra("excel") != null) {
            tvTitle.setText("每日一练");
            tv_enter.setText("进入每日一练");
            tv_lb_detail.setText("坚持天数");
            iv_right.setVisibility(View.GONE);
            tvLb.setText("0天");
            // The loading overlay is hidden in both Success and Failure, so either outcome removes
            // it.
            showBlackLoading();
            APIManager.getInstance().getDayIntro(this, new APIManager.APIManagerInterface.common_object<DayIntroModel>() {
                @Override
                public void Success(Context context, DayIntroModel model) {
                    hideProgressDialog();
                    tvLb.setText(model.getDay_num() + " 天");
                    tvTs.setText(model.getShiti_num() + " 题");
                }

                @Override
                public void Failure(Context context, JSONObject response) {
                    hideProgressDialog();
                }
            });
        } else {
            tvTitle.setText("分类练习");
            tv_enter.setText("进入分类练习");
            tv_lb_detail.setText("未选择类型");
            iv_right.setVisibility(View.VISIBLE);
            tvLb.setText("类别");
            // kkll gets a listener only in category mode, and it does nothing once model is set.
            // Choosing again goes through iv_right, which opens the picker whatever model holds.
            kkll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model == null) {
                        IntentUtil.get().goActivityResult(DailyPracticeActivity.this, SelectClassifyActivity.class, 10);
                    }
                }
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.ll_back,
            R.id.tv_ct, R.id.tv_sc, R.id.tv_enter, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_ct:
                // The error list opens only when isLoginSatte() returns true; otherwise the tap
                // has no effect here.
                if (isLoginSatte()) {
                    IntentUtil.get().goActivity(this, MyErrorActivity.class);
                }
                break;
            case R.id.tv_sc:
                if (isLoginSatte()) {
                    IntentUtil.get().goActivity(this, MyCollectActivity.class);
                }
                break;
            case R.id.tv_enter:
                if (getIntent().getStringExtra("excel") != null) {
                    // Mode 4 passes empty strings for the other arguments, while mode 5 passes the
                    // chosen category's kid and name.
                    PracticeActivity.newInstance(this, 4, "", "每日一练", "", "");
                } else {
                    if (model == null) {
                        MyToast.showToast(this, "请点击右上角按钮选择分类");
                    } else {
                        PracticeActivity.newInstance(this, 5, model.getKid(), model.getName(), "", "");
                    }
                }
                break;
            case R.id.iv_right:
                IntentUtil.get().goActivityResult(this, SelectClassifyActivity.class, 10);
                break;
        }
    }

    //获取时间
    private void getCurrentTime() {
        // Formats the current instant as year-month-day in the device's default time zone; the
        // pattern ends with a space.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        Date date = new Date(System.currentTimeMillis());
        current_time_tv.setText(sdf.format(date));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result replaces model with the "ClassifyModel" parcelable, whatever the
        // requestCode or resultCode. A null result keeps the earlier choice and its shown name and
        // count.
        if (data != null) {
            model = data.getParcelableExtra("ClassifyModel");
            tv_lb_detail.setText(model.getName());
            tvTs.setText(model.getShiti_count() + " 题");
        }
    }

}
