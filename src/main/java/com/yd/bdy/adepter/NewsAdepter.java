/*
 * Binds each CaseModel to a row that shows only its title. The link is not displayed;
 * CaseActivity's click handler uses it.
 */
package com.yd.bdy.adepter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.yd.bdy.R;
import com.yd.bdy.model.CaseModel;

import java.util.List;

public class NewsAdepter extends CommonAdapter<CaseModel> {

    public NewsAdepter(Context context, List<CaseModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CaseModel model) {
        holder.setText(R.id.tv_title, model.getTitle());
    }
}
