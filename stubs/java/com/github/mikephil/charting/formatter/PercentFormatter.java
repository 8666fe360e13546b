package com.github.mikephil.charting.formatter;

/** Stand-in for the chart library's formatter of values as percentages; the stand-in draws no values. */
public class PercentFormatter {
}
