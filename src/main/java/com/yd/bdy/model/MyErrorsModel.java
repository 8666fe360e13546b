/*
 * Holds the my_errors reply: errors_count and errors_today, plus one entry per kemu with its kid
 * and count, all kept as strings.
 */
package com.yd.bdy.model;

import java.util.List;

public class MyErrorsModel {
    private String errors_count;
    private String errors_today;
    private List<ErrorsKemuBean> errors_kemu;

    public String getErrors_count() {
        return errors_count;
    }

    public String getErrors_today() {
        return errors_today;
    }

    public List<ErrorsKemuBean> getErrors_kemu() {
        return errors_kemu;
    }

    /**
     * MyErrorKemuAdapter shows the kemu and count of each entry; kid is carried but not displayed
     * there.
     */
    public static class ErrorsKemuBean {
        private String kid;
        private String kemu;
        private String count;

        public String getKid() {
            return kid;
        }

        public String getKemu() {
            return kemu;
        }

        public String getCount() {
            return count;
        }
    }
}
