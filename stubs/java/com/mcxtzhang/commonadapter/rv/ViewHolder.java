/*
 * Child views are looked up with findViewById on every call, and each setter returns the holder so
 * calls can be chained.
 */
package com.mcxtzhang.commonadapter.rv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Stand-in for the commonadapter library's view holder: an item view and its child views by id. */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    public ViewHolder setText(int viewId, String text) {
        this.<TextView>getView(viewId).setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        this.<ImageView>getView(viewId).setImageResource(resId);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
