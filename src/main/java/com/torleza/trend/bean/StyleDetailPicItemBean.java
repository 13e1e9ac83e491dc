/*
 * Pairs a pop_id with a cover string for one picture entry. Both start empty and have plain
 * getters and setters.
 */
package com.torleza.trend.bean;

public class StyleDetailPicItemBean {
    private String pop_id = "";
    private String cover = "";

    public String getPop_id() {
        return pop_id;
    }

    public void setPop_id(String pop_id) {
        this.pop_id = pop_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
