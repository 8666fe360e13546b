/*
 * Lists the server's cases under the shared title bar and opens each one in a web page. initView
 * binds an empty adapter first, so the list can draw before any data arrives. The getCaseList
 * reply then arrives on the main thread and replaces the adapter's items. A failed request leaves
 * the list empty, because Failure does nothing.
 */
package com.yd.bdy.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.yd.bdy.R;
import com.yd.bdy.activity.TitleBarActivity;
import com.yd.bdy.activity.web.BannerWebViewActivity;
import com.yd.bdy.adepter.NewsAdepter;
import com.yd.bdy.api.APIManager;
import com.yd.bdy.model.CaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** The case list; a case opens its page. */
public class CaseActivity extends TitleBarActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private NewsAdepter newsAdepter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the parent's title handling, which reads the keyword or title extra before the
        // list is built.
        super.initView(savedInstanceState);
        newsAdepter = new NewsAdepter(this, new ArrayList<CaseModel>(), R.layout.activity_news_item);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(newsAdepter);
        newsAdepter.setOnItemClickListener(new OnItemClickListener<CaseModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CaseModel caseModel, int position) {
                // The case title becomes the web page's title extra, and its link becomes the URL
                // that page loads.
                BannerWebViewActivity.newInstance(CaseActivity.this, caseModel.getTitle(), caseModel.getLink());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, CaseModel caseModel, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        // Requests one page only, passed as strings: limit 20, page 1. No later page is ever
        // requested here.
        APIManager.getInstance().getCaseList(this, "20", "1", new APIManager.APIManagerInterface.common_list<CaseModel>() {
            @Override
            public void Success(Context context, List<CaseModel> list) {
                newsAdepter.setDatas(list);
            }

            @Override
            public void Failure(Context context, JSONObject response) {

            }
        });
    }
}
