/*
 * Holds a site id and a site name as strings. Its fields match SiteBean, but it is a separate
 * Serializable type, so one cannot be passed where the other is expected.
 */
package com.torleza.trend.bean;

import java.io.Serializable;

public class StyleHomeDefaultBean implements Serializable {
    private String site = "";
    private String site_name = "";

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
}
