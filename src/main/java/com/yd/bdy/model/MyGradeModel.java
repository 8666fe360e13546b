/*
 * Holds the my_grade reply's five record values, count, jige, bujige, max and average, each kept
 * as the string the server sent.
 */
package com.yd.bdy.model;

public class MyGradeModel {
    private String count_record;
    private String jige_record;
    private String bujige_record;
    private String max_record;
    private String average_record;

    public String getCount_record() {
        return count_record;
    }

    public String getJige_record() {
        return jige_record;
    }

    public String getBujige_record() {
        return bujige_record;
    }

    public String getMax_record() {
        return max_record;
    }

    public String getAverage_record() {
        return average_record;
    }
}
