/*
 * Builds, once per instance, a popup list of the strings in R.array.down_list and shows it under a
 * TextView found by id. showPopupWindow must run before any row can be tapped, because it sets the
 * anchor that the click handler writes into. Later calls can target another view, and the last one
 * shown receives the choice.
 */
package com.yd.bdy.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yd.bdy.R;

/** A drop-down list of the exam kinds; a tap shows the choice in the anchor's text. */
public class DownListPop {
    private final Activity activity;
    private final PopupWindow popupWindow;
    private TextView anchor;

    public DownListPop(Activity activity) {
        this.activity = activity;
        String[] items = activity.getResources().getStringArray(R.array.down_list);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        // The last argument makes the popup focusable; together with the background set below, a
        // touch outside the list dismisses it.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // items is the same array given to the adapter, so position indexes the tapped string
            // directly.
            anchor.setText(items[position]);
            popupWindow.dismiss();
        });
    }

    /** Shows the list under the view with that id. */
    public void showPopupWindow(int anchorId) {
        // Looked up in the activity's content each time, so a different id moves both the popup
        // and the target of the next choice.
        anchor = activity.findViewById(anchorId);
        popupWindow.showAsDropDown(anchor);
    }
}
