/*
 * Binds each ErrorsKemuBean to a row showing its kemu and its count with 题 appended; for example,
 * count 5 shows as "5题".
 */
package com.yd.bdy.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.yd.bdy.R;
import com.yd.bdy.model.MyErrorsModel;

import java.util.List;

public class MyErrorKemuAdapter extends CommonAdapter<MyErrorsModel.ErrorsKemuBean> {

    public MyErrorKemuAdapter(Context context, List<MyErrorsModel.ErrorsKemuBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MyErrorsModel.ErrorsKemuBean bean) {
        holder.setText(R.id.tv_kemu, bean.getKemu());
        // The count is a string from the server, so it is shown exactly as sent.
        holder.setText(R.id.tv_count, bean.getCount() + "题");
    }
}
