/*
 * Shows the user's wrong-answer statistics: a network request fills a subject list, two counters
 * and a pie chart that splits today's errors from the rest. initView wires up the list adapter and
 * the chart helper, then getMyErrors fetches the model. Its success callback stores the model in
 * myErrorsModel and calls initPie, which rebuilds the shared entries and colors lists and passes
 * them to PieChartManagger. Tapping a subject row or either counter area opens PracticeActivity
 * with mode 2 and a subject key or title.
 */
package com.yd.bdy.activity.newac;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.yd.bdy.R;
import com.yd.bdy.activity.home.learnself.PracticeActivity;
import com.yd.bdy.adapter.MyErrorKemuAdapter;
import com.yd.bdy.api.APIManager;
import com.yd.bdy.model.MyErrorsModel;
import com.yd.bdy.utils.PieChartManagger;
import com.yd.bdy.utils.immersionbar.ImmersionBar;
import com.yd.common.ui.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

public class MyErrorActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView tvTitle;
    @BindView(R.id.pie_ll)
    PieChart pie_ll;
    @BindView(R.id.tv_ct_num)
    TextView tvCtNum;
    @BindView(R.id.tv_cts)
    TextView tvCts;
    @BindView(R.id.rv_classify)
    RecyclerView rv_classify;

    /**
     * Reused by initPie on every redraw; it clears both lists first so slices never pile up across
     * calls.
     */
    ArrayList<PieEntry> entries = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();
    MyErrorKemuAdapter mAdapter;
    PieChartManagger pieChartManagger;

    /**
     * A message whose what is 1 rebuilds the pie on a newly started thread; any other code is
     * ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        initPie();
                    }
                }).start();
            }
        }
    };

    /**
     * Stays null until the first successful response, and initPie dereferences it, so the pie can
     * only be built after getMyErrors succeeds.
     */
    MyErrorsModel myErrorsModel=null;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_error;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tvTitle.setText("我的错题");
        // The adapter and the chart helper must exist before the request starts, because the
        // success callback writes into both.
        initAdapter();
        pieChartManagger=new PieChartManagger(pie_ll);
        getMyErrors();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Slice colors are applied to the entries in order, so the first entry is white and the second
     * yellow; the local list hides the colors field.
     */
    private void setData(ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);//实例设置选择在饼状图中设置条目，0表示没有空间
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#ffffff"));
        colors.add(Color.parseColor("#FFDD23"));

        dataSet.setColors(colors);//这里设置颜色
        dataSet.setDrawValues(true);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pie_ll.setData(data);
        pie_ll.highlightValues(null);
        pie_ll.invalidate();
    }

    /**
     * Pie slices are proportional to their values, so 30 and 10 fill three quarters and one
     * quarter of the circle.
     */
    private void initData() {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry(30f,"及格"));
        entries.add(new PieEntry(10f,"不及格"));
        setData(entries);

        pie_ll.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = pie_ll.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        pie_ll.setEntryLabelColor(Color.WHITE);
        pie_ll.setEntryLabelTextSize(12f);
    }

    void initAdapter() {
        mAdapter = new MyErrorKemuAdapter(this, new ArrayList<MyErrorsModel.ErrorsKemuBean>(), R.layout.item_error_kemu);
        rv_classify.setLayoutManager(new LinearLayoutManager(this));
        rv_classify.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener<MyErrorsModel.ErrorsKemuBean>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, MyErrorsModel.ErrorsKemuBean o, final int position) {
                // The row is fetched from the adapter's current data by position, and its kid is
                // turned into a string for PracticeActivity.
                MyErrorsModel.ErrorsKemuBean bean=mAdapter.getDatas().get(position);
                PracticeActivity.newInstance(MyErrorActivity.this,2,bean.getKid()+"",bean.getKemu(),"","");
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, MyErrorsModel.ErrorsKemuBean o, int i) {
                return false;
            }
        });
    }


    private void getMyErrors() {
        APIManager.getInstance().getMyErrors(this, new APIManager.APIManagerInterface.common_object<MyErrorsModel>() {
            @Override
            public void Success(Context context, MyErrorsModel model) {
                // The list, both counters and the stored model are all set before initPie runs,
                // since initPie reads myErrorsModel.
                mAdapter.setDatas(model.getErrors_kemu());
                tvCts.setText(model.getErrors_count()+"");
                tvCtNum.setText(model.getErrors_today()+"");
                myErrorsModel=model;
                initPie();
            }

            // On failure nothing changes: the list stays empty, the counters keep their layout
            // text and no pie is drawn.
            @Override
            public void Failure(Context context, JSONObject response) {

            }
        });
    }

    @OnClick({R.id.ll_back, R.id.rl_ct,R.id.tv_add_ct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add_ct:
                // "-1" as the subject key goes with the all-errors title, while the today entry
                // below passes an empty key.
                PracticeActivity.newInstance(this,2,"-1","全部错题","","");
                break;
            case R.id.rl_ct:
                PracticeActivity.newInstance(this,2,"","今日错题","","");
                break;
        }
    }

    private void initPie() {
        if (entries.size() > 0) {
            entries.clear();
        }
        if (colors.size() > 0) {
            colors.clear();
        }
        // Compares the raw string, so only exactly "0" takes the single-slice branch; otherwise
        // both counts must parse as integers or parseInt throws.
        if (!"0".equals(myErrorsModel.getErrors_today())){
            int total = Integer.parseInt(myErrorsModel.getErrors_count());
            int today = Integer.parseInt(myErrorsModel.getErrors_today());
            int rest = total - today;
            // Rounding the rest share to two decimals and taking today's share as its complement
            // keeps the two slices near 100 in total: total 7 and today 2 give rest 5, 5/7 formats
            // as "0.71", so the slices are 71 and about 29.
            DecimalFormat df = new DecimalFormat("0.00");
            String restRate = df.format((float) rest / total);
            float restShare = Float.parseFloat(restRate);
            float todayShare = 1 - restShare;

            entries.add(new PieEntry(restShare * 100, "剩余错题"));
            entries.add(new PieEntry(todayShare * 100, "今日错题"));

            colors.add(Color.parseColor("#ffffff"));
            colors.add(Color.parseColor("#FFDD23"));
        }else {
            // With no errors today the chart is one full white slice labelled as remaining errors.
            entries.add(new PieEntry(100, "剩余错题"));
            colors.add(Color.parseColor("#ffffff"));
        }
        pieChartManagger.showSolidPieChart(entries,colors);
    }
}
