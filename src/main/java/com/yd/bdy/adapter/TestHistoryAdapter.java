/*
 * Binds each past test to a row with its title, its score with 分 appended, and its time as the
 * server sent it.
 */
package com.yd.bdy.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.yd.bdy.R;
import com.yd.bdy.model.TestHistoryModel;

import java.util.List;

public class TestHistoryAdapter extends CommonAdapter<TestHistoryModel> {

    public TestHistoryAdapter(Context context, List<TestHistoryModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TestHistoryModel model) {
        holder.setText(R.id.tv_title, model.getTitle());
        // The score is a string, so "85" shows as "85分", and a null score shows as "null分".
        holder.setText(R.id.tv_score, model.getScore() + "分");
        holder.setText(R.id.tv_time, model.getTime());
    }
}
