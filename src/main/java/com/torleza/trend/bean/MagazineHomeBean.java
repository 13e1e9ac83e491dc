/*
 * Groups MagazineItemBean entries under a site, held as a String, and a site_name. Each item also
 * has its own site_name, and nothing here keeps the two in step. The section and its items are
 * Serializable.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class MagazineHomeBean implements Serializable {
    private String site = "";
    private String site_name = "";
    private LinkedList<MagazineItemBean> list = new LinkedList<>();

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public LinkedList<MagazineItemBean> getList() {
        return list;
    }

    public void setList(LinkedList<MagazineItemBean> list) {
        this.list = list;
    }
}
