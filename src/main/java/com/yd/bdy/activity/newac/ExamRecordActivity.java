/*
 * Shows the user's exam history as a paged list, together with summary figures and two progress
 * bars. initData requests page 1 of the list and the grade summary. Pull-to-refresh resets page to
 * 1 and repeats both requests, while load-more advances page and fetches only the list. The page
 * field is shared between the listeners and the list callbacks: a reply for page 1 replaces the
 * adapter data, a later page is appended, and a failed later page rolls the counter back. The view
 * fields can be nulled by the binding's unbind, so the callbacks check them before use.
 */
package com.yd.bdy.activity.newac;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yd.bdy.R;
import com.yd.bdy.adapter.TestHistoryAdapter;
import com.yd.bdy.api.APIManager;
import com.yd.bdy.app.MyApp;
import com.yd.bdy.model.MyGradeModel;
import com.yd.bdy.model.TestHistoryModel;
import com.yd.bdy.utils.CircleImageView;
import com.yd.bdy.utils.immersionbar.ImmersionBar;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.ImageUtils;
import com.yd.common.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExamRecordActivity extends BaseActivity {

    @BindView(R.id.tv_kscs)
    TextView tvKscs;
    @BindView(R.id.tv_hgcs)
    TextView tvHgcs;
    @BindView(R.id.tv_bhgcs)
    TextView tvBhgcs;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.tv_lszg)
    TextView tvLszg;
    @BindView(R.id.tv_pjf)
    TextView tvPjf;
    @BindView(R.id.rv_lsjl)
    RecyclerView rvLsjl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.number_progress_bar)
    NumberProgressBar number_progress_bar;
    @BindView(R.id.number_progress_bar1)
    NumberProgressBar number_progress_bar1;
    @BindView(R.id.title_text)
    TextView tvTitle;
    /**
     * Starts with an empty list; getGradeList's Success either replaces its data or appends to it.
     */
    private TestHistoryAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_exam_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets a vertical LinearLayoutManager and attaches mAdapter to rvLsjl, so replies have a
        // list to fill.
        initAdapter();//recyclerview adapter
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        //设置头像
        ImageUtils.setHeaderImage(this, civHeader,
                Global.HeaderHOST + PrefsUtil.getString(this, "avatar"));
        tvTitle.setText("考试记录");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getGradeList();
        getMyGrade();
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to 1 makes the next Success replace the list instead of appending to
                // it.
                page = 1;
                getGradeList();
                getMyGrade();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request is sent, and Failure undoes the step.
                // For example, a failed load-more from page 2 asks for 3, falls back to 2, and the
                // next load-more asks for 3 again.
                page = page + 1;
                getGradeList();
            }
        });
    }

    void initAdapter() {
        mAdapter = new TestHistoryAdapter(this, new ArrayList<TestHistoryModel>(),
                R.layout.item_test_history);
        rvLsjl.setLayoutManager(new LinearLayoutManager(this));
        rvLsjl.setAdapter(mAdapter);
    }

    /**
     * 1-based page of history to request next. Success reads it to choose between replacing and
     * appending, and refresh resets it.
     */
    private int page = 1;

    //获取历史考试记录
    private void getGradeList() {
        showBlackLoading();
        APIManager.getInstance().getGradeList(MyApp.getContext(), page + "",
                new APIManager.APIManagerInterface.common_list<TestHistoryModel>() {
                    @Override
                    public void Success(Context context,
                                        List<TestHistoryModel> testHistoryModels) {
                        // Example: after refresh the reply for page 1 replaces whatever was shown,
                        // and the reply for page 2 is added after it with a full redraw.
                        if (page == 1) {
                            mAdapter.setDatas(testHistoryModels);
                        } else {
                            mAdapter.getDatas().addAll(testHistoryModels);
                            mAdapter.notifyDataSetChanged();
                        }

                        // Both finish calls are made because either a refresh or a load-more may
                        // have started this request. The null check covers a reply that arrives
                        // after unbind.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Matches the showBlackLoading at the start of this method.
                        hideProgressDialog();
                    }

                    @Override
                    public void Failure(Context context, JSONObject response) {
                        // A failed load-more steps back, so the next one asks for the same page.
                        if (page > 1) {
                            page = page - 1;
                        }
                        hideProgressDialog();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Shows no loading overlay, and a failure leaves the figures already on screen.
     */
    void getMyGrade() {//获取我的成绩
        APIManager.getInstance().getMyGrade(MyApp.getContext(), new APIManager.APIManagerInterface.common_object<MyGradeModel>() {
            @Override
            public void Success(Context context, MyGradeModel model) {
                // The views are null once the binding is cleared, so a late reply is dropped.
                if (tvKscs == null) {
                    return;
                }
                tvKscs.setText(model.getCount_record());
                tvHgcs.setText(model.getJige_record());
                tvBhgcs.setText(model.getBujige_record());
                tvLszg.setText("您的历史最高成绩" + model.getMax_record() + "分");
                tvPjf.setText("平均成绩" + model.getAverage_record() + "分");
                // The counts arrive as strings and are parsed for the bar ranges. Example: a count
                // of 10 with 7 passed and 3 failed puts the first bar at 7 of 10 and the second at
                // 3 of 10.
                number_progress_bar.setMax(Integer.parseInt(model.getCount_record()));
                number_progress_bar.setProgress(Integer.parseInt(model.getJige_record()));
                number_progress_bar1.setMax(Integer.parseInt(model.getCount_record()));
                number_progress_bar1.setProgress(Integer.parseInt(model.getBujige_record()));
            }

            @Override
            public void Failure(Context context, JSONObject response) {

            }
        });
    }

    @OnClick({R.id.ll_back,
            R.id.tv_enter,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.tv_enter:
                // tv_enter opens RankListNewActivit.
                IntentUtil.get().goActivity(this, RankListNewActivit.class);
                break;
        }
    }



}
