/*
 * Holds one past test from grade_list: title, score and time, as shown by TestHistoryAdapter.
 */
package com.yd.bdy.model;

public class TestHistoryModel {
    private String title;
    private String score;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }
}
