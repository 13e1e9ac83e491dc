/*
 * Holds a tab title and a checked state.
 */
package com.torleza.trend.bean;

public class TrendTabBean {
    private String title = "";
    private boolean checked = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public TrendTabBean() {
    }

    /**
     * Sets both fields at once. The no-argument constructor leaves title empty and checked false.
     */
    public TrendTabBean(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }
}
