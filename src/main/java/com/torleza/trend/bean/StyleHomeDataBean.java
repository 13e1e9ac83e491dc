/*
 * Collects the parts of a style home page: one StyleHomeDefaultBean for the default site, a list
 * of MagazineHomeBean lookbook entries, and two SiteBean lists, top and other_site. Each part
 * starts as a new empty object or list, so a fresh instance returns no nulls. Getters return the
 * stored objects, and setters store the references they are given.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class StyleHomeDataBean implements Serializable{
    private StyleHomeDefaultBean default_site =new StyleHomeDefaultBean();
    private LinkedList<MagazineHomeBean> lookbook =new LinkedList<>();
    private LinkedList<SiteBean> top =new LinkedList<>();
    private LinkedList<SiteBean> other_site =new LinkedList<>();

    public StyleHomeDefaultBean getDefault_site() {
        return default_site;
    }

    public void setDefault_site(StyleHomeDefaultBean default_site) {
        this.default_site = default_site;
    }

    public LinkedList<MagazineHomeBean> getLookbook() {
        return lookbook;
    }

    public void setLookbook(LinkedList<MagazineHomeBean> lookbook) {
        this.lookbook = lookbook;
    }

    public LinkedList<SiteBean> getTop() {
        return top;
    }

    public void setTop(LinkedList<SiteBean> top) {
        this.top = top;
    }

    public LinkedList<SiteBean> getOther_site() {
        return other_site;
    }

    public void setOther_site(LinkedList<SiteBean> other_site) {
        this.other_site = other_site;
    }
}
