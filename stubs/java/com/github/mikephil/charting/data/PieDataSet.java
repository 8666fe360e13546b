/*
 * getColors gives null before setColors, unlike the library, whose data sets start with a default
 * colour.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for the chart library's pie data set: the entries and their colours, slice i in colour i. */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors;
    private float sliceSpace;
    private float selectionShift;
    private boolean drawValues;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
