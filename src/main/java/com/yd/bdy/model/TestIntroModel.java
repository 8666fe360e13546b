/*
 * Holds a test's title, exam_time and exam_score. It is Serializable so TestActivity.newInstance
 * can put it in an Intent.
 */
package com.yd.bdy.model;

import java.io.Serializable;

public class TestIntroModel implements Serializable {
    private String title;
    private String exam_time;
    private String exam_score;

    public String getTitle() {
        return title;
    }

    public String getExam_time() {
        return exam_time;
    }

    public String getExam_score() {
        return exam_score;
    }
}
