package com.github.mikephil.charting.animation;

/** Stand-in for the chart library's easing curves: just their names. */
public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
