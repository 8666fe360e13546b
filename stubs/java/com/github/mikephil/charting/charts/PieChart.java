/*
 * Slices are sized by each entry's share of the total and drawn clockwise, starting at the top.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Stand-in for the chart library's pie chart: draws the data's entries as slices in the data
 * set's colours. Labels, legend and animation only keep their settings.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private PieData data;
    private Object[] highlighted;
    private int entryLabelColor;
    private float entryLabelTextSize;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public void highlightValues(Object[] highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * The library animates over the given duration with the easing; this stub ignores both and
     * only redraws.
     */
    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setEntryLabelColor(int entryLabelColor) {
        this.entryLabelColor = entryLabelColor;
    }

    public void setEntryLabelTextSize(float entryLabelTextSize) {
        this.entryLabelTextSize = entryLabelTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = 0;
        for (PieEntry entry : set.getEntries()) {
            total += entry.getValue();
        }
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2,
                (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = -90;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = 360 * set.getEntries().get(i).getValue() / total;
            paint.setColor(set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
