/*
 * Lets the user pick one question category and hands it back to the calling activity. The list
 * starts empty and is filled when getClassifyList answers on the main thread; a failed call leaves
 * it empty. Tapping a row sets RESULT_OK with the chosen ClassifyModel, which travels as a
 * Parcelable, and then closes the screen. A caller must therefore start this activity for a result
 * to receive the choice.
 */
package com.yd.bdy.activity.policetest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.yd.bdy.R;
import com.yd.bdy.activity.TitleBarActivity;
import com.yd.bdy.api.APIManager;
import com.yd.bdy.model.ClassifyModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Lists the server's categories; a tap returns that ClassifyModel under the extra "ClassifyModel". */
public class SelectClassifyActivity extends TitleBarActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private CommonAdapter<ClassifyModel> adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Uses the platform's one-line row layout, so the only view to fill is android.R.id.text1.
        adapter = new CommonAdapter<ClassifyModel>(this, new ArrayList<ClassifyModel>(), android.R.layout.simple_list_item_1) {
            @Override
            public void convert(ViewHolder holder, ClassifyModel model) {
                // Each row reads name, two spaces, count, a space and 题. For example, name Law
                // with count 12 gives "Law  12 题". A null count prints as "null" by string
                // concatenation.
                holder.setText(android.R.id.text1, model.getName() + "  " + model.getShiti_count() + " 题");
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<ClassifyModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ClassifyModel model, int position) {
                // The model is written through ClassifyModel's writeToParcel and rebuilt by its
                // CREATOR in the receiving activity.
                setResult(RESULT_OK, new Intent().putExtra("ClassifyModel", model));
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ClassifyModel model, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        APIManager.getInstance().getClassifyList(this, new APIManager.APIManagerInterface.common_list<ClassifyModel>() {
            @Override
            public void Success(Context context, List<ClassifyModel> list) {
                adapter.setDatas(list);
            }

            @Override
            public void Failure(Context context, JSONObject response) {

            }
        });
    }
}
