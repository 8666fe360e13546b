/*
 * Wraps one PieChart and replaces its data whenever it is given entries and colours.
 */
package com.yd.bdy.utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChartManagger {
    private final PieChart pieChart;

    public PieChartManagger(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    /** Draws the entries as solid slices, slice i in colour i. */
    public void showSolidPieChart(List<PieEntry> entries, List<Integer> colors) {
        // The empty label leaves the data set unnamed in the chart.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        pieChart.setData(new PieData(dataSet));
        // invalidate makes the chart redraw with the new data.
        pieChart.invalidate();
    }
}
