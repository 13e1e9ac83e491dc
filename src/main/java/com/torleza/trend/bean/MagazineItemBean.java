/*
 * Describes one item by pop_id, title, cover, small_path, create_date, site_name, iColumnId and
 * iSubColumnId, all Strings that start empty. It is Serializable and is the list entry type used
 * by MagazineHomeBean, MagazineHomeRecentAllBean and MagazineListAllBean.
 */
package com.torleza.trend.bean;

import java.io.Serializable;

public class MagazineItemBean implements Serializable {
    private String pop_id = "";
    private String title = "";
    private String cover = "";
    private String small_path = "";
    /**
     * create_date is kept as text, so sorting by it compares characters, not dates, unless callers
     * parse it first.
     */
    private String create_date = "";
    private String site_name = "";
    private String iColumnId = "";
    private String iSubColumnId = "";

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSmall_path() {
        return small_path;
    }

    public void setSmall_path(String small_path) {
        this.small_path = small_path;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    /**
     * These accessor names keep a lowercase i after get and set, so search for getiColumnId, not
     * getIColumnId as in FashionTitleBean.
     */
    public String getiColumnId() {
        return iColumnId;
    }

    public void setiColumnId(String iColumnId) {
        this.iColumnId = iColumnId;
    }

    public String getiSubColumnId() {
        return iSubColumnId;
    }

    public void setiSubColumnId(String iSubColumnId) {
        this.iSubColumnId = iSubColumnId;
    }
}
