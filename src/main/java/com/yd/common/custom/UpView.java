package com.yd.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

/** Flips through rows of notices. */
public class UpView extends ViewFlipper {
    public UpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the rows and flips through them. */
    public void setViews(List<View> views) {
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
