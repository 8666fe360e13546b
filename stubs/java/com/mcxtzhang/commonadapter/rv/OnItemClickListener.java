package com.mcxtzhang.commonadapter.rv;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the commonadapter library's item click listener. */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
