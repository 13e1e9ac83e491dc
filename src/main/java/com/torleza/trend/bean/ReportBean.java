/*
 * Carries the summary fields of one report as strings: an id, title, intro, column, season, view,
 * free and collect markers, and a cover picture. Every field starts as an empty string, so the
 * getters return non-null text unless a setter is given null. ReportListAllBean.DataBean keeps
 * these beans in its list.
 */
package com.torleza.trend.bean;

public class ReportBean {
    private String pop_id = "";
    private String title = "";
    private String intro = "";
    private String column = "";
    private String season = "";
    private String view = "";
    /**
     * The free marker is held as text, not as a boolean, so callers compare its string value
     * instead of testing it directly.
     */
    private String is_free = "";
    private String is_collect = "";
    private String cover_pic = "";

    public String getPop_id() {
        return pop_id;
    }

    public void setPop_id(String pop_id) {
        this.pop_id = pop_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }
}
