/*
 * Describes one style list item with five strings, filter_id, title, cover, time_range_name and
 * can_view, all starting empty, plus a check flag.
 */
package com.torleza.trend.bean;

import java.io.Serializable;

public class StyleListItemBean implements Serializable {
    private String filter_id = "";
    private String title = "";
    private String cover = "";
    private String time_range_name = "";
    private String can_view = "";
    /**
     * check is the only non-string field. It starts false and, as a primitive, cannot be null.
     * Following the boolean getter convention, it is read through isCheck rather than getCheck.
     */
    private boolean check =false;

    public String getCan_view() {
        return can_view;
    }

    public void setCan_view(String can_view) {
        this.can_view = can_view;
    }

    public String getTime_range_name() {
        return time_range_name;
    }

    public void setTime_range_name(String time_range_name) {
        this.time_range_name = time_range_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getFilter_id() {
        return filter_id;
    }

    public void setFilter_id(String filter_id) {
        this.filter_id = filter_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
