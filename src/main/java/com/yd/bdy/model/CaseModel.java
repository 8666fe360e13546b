/*
 * Holds one case's title and the link its page loads from.
 */
package com.yd.bdy.model;

public class CaseModel {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
