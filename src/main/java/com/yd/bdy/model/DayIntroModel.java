/*
 * Holds day_num and shiti_num from the day_intro reply, both kept as strings.
 */
package com.yd.bdy.model;

public class DayIntroModel {
    private String day_num;
    private String shiti_num;

    public String getDay_num() {
        return day_num;
    }

    public String getShiti_num() {
        return shiti_num;
    }
}
