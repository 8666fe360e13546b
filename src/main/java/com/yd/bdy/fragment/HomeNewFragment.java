/*
 * Alternative home screen that lists cases in a RecyclerView and routes clicks on fixed views to
 * other activities. initView builds the adapter with an empty list and then calls getCaseList.
 * That request shows a loading indicator, fills the adapter on success and hides the indicator in
 * both callbacks. Tapping a list item opens BannerWebViewActivity with that case's title and link.
 * Several click targets start their activity only when MainActivity.isLoginSatte returns true.
 * initData and initEvent do nothing.
 */
package com.yd.bdy.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.yd.bdy.R;
import com.yd.bdy.activity.MainActivity;
import com.yd.bdy.activity.home.CaseActivity;
import com.yd.bdy.activity.mine.ApplyListActivity;
import com.yd.bdy.activity.newac.DailyPracticeActivity;
import com.yd.bdy.activity.newac.ExamRecordActivity;
import com.yd.bdy.activity.newac.MyErrorActivity;
import com.yd.bdy.activity.newac.SimulationTestActivity;
import com.yd.bdy.activity.policetest.MyCollectActivity;
import com.yd.bdy.activity.policetest.TestNoticeActivity;
import com.yd.bdy.activity.web.BannerWebViewActivity;
import com.yd.bdy.adepter.NewsAdepter;
import com.yd.bdy.api.APIManager;
import com.yd.bdy.app.MyApp;
import com.yd.bdy.model.CaseModel;
import com.yd.bdy.view.DownListPop;
import com.yd.common.ui.BaseLazyFragment;
import com.yd.common.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeNewFragment extends BaseLazyFragment {

    @BindView(R.id.new_recycleview)
    RecyclerView new_recycleview;

    /**
     * Set in initAdepter. getCaseList's success callback calls setDatas on it, so initAdepter must
     * run before the request is sent.
     */
    private NewsAdepter newsAdepter = null;

    /**
     * Created on the first click of the rela view and reused for every later click.
     */
    private DownListPop downListPop = null;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initView() {
        initV();
    }

    private void initV() {
        // The order matters: the adapter must exist before getCaseList's callback can hand it
        // data.
        initAdepter();
        getCaseList();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    private void initAdepter() {
        // Starts with an empty list; real rows arrive later through setDatas in getCaseList.
        newsAdepter = new NewsAdepter(getActivity(), new ArrayList<CaseModel>(), R.layout.activity_news_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApp.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        new_recycleview.setLayoutManager(linearLayoutManager);
        new_recycleview.setAdapter(newsAdepter);
        newsAdepter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Reads from the adapter's current data, so the position maps to the list most
                // recently passed to setDatas.
                CaseModel caseModel = newsAdepter.getDatas().get(position);
                BannerWebViewActivity.newInstance(getActivity(), caseModel.getTitle(), caseModel.getLink());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_mryl, R.id.tv_lsks, R.id.tv_wdct, R.id.tv_wdsc, R.id.ll_mnks, R.id.more_ll, R.id.tv_aljs, R.id.tv_fllx, R.id.iv_message, R.id.rela, R.id.ll_zxks})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mryl:
                // The "excel" extra is what sets this entry apart from tv_fllx, which starts the
                // same activity without any extra.
                startActivity(new Intent(getContext(), DailyPracticeActivity.class).putExtra("excel", "excel"));
                break;
            case R.id.tv_lsks:
                // The host must be MainActivity. When isLoginSatte returns false, this handler
                // starts nothing.
                if (((MainActivity) getActivity()).isLoginSatte()) {
                    IntentUtil.get().goActivity(getContext(), ExamRecordActivity.class);
                }
                break;
            case R.id.tv_wdct:
                if (((MainActivity) getActivity()).isLoginSatte()) {
                    IntentUtil.get().goActivity(getContext(), MyErrorActivity.class);
                }
                break;
            case R.id.tv_wdsc:
                if (((MainActivity) getActivity()).isLoginSatte()) {
                    IntentUtil.get().goActivity(getContext(), MyCollectActivity.class);
                }
                break;
            case R.id.ll_mnks:
                SimulationTestActivity.newInstance(getActivity(), 0, "");
                break;

            // The two ids fall through to the same branch, so both open CaseActivity.
            case R.id.tv_aljs:
            case R.id.more_ll:
                IntentUtil.get().goActivity(getContext(), CaseActivity.class);
                break;
            case R.id.rela:
                // Lazy creation means repeated clicks show the same popup instance, anchored at
                // the rela id.
                if (downListPop == null) {
                    downListPop = new DownListPop(getActivity());
                }
                downListPop.showPopupWindow(R.id.rela);
                break;
            case R.id.tv_fllx:
                startActivity(new Intent(getContext(), DailyPracticeActivity.class));
                break;
            case R.id.iv_message:
                if (((MainActivity) getActivity()).isLoginSatte()) {
                    IntentUtil.get().goActivity(getContext(), TestNoticeActivity.class);
                }
                break;
            case R.id.ll_zxks:
                if (((MainActivity) getActivity()).isLoginSatte()) {
                    IntentUtil.get().goActivity(getContext(), ApplyListActivity.class);
                }
                break;
        }
    }

    private void getCaseList() {
        // The loading indicator is shown before the request and hidden in both callbacks.
        showBlackLoading();
        APIManager.getInstance().getCaseList(getContext(), "6", "1", new APIManager.APIManagerInterface.common_list<CaseModel>() {
            @Override
            public void Success(Context context, List<CaseModel> list) {
                // Replaces the adapter's whole data set with the returned list rather than
                // appending to it.
                newsAdepter.setDatas(list);
                Log.e("a====", "集合的大小为" + list.size());
                hideProgressDialog();
            }

            @Override
            public void Failure(Context context, JSONObject response) {
                hideProgressDialog();
            }
        });
    }

}
