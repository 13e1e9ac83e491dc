/*
 * Holds a title and a summary string, each starting empty rather than null.
 */
package com.torleza.trend.bean2;

public class TrendInfo {
    private String title = "";
    private String summary = "";
    public void setSummary(String summary) {
        this.summary = summary;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
