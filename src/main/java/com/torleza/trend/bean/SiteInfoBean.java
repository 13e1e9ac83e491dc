/*
 * Describes one site with id, name and status strings plus a check flag. SiteInfoAllBean.DataBean
 * extends this class.
 */
package com.torleza.trend.bean;

public class SiteInfoBean {
    private String site = "";
    private String site_name = "";
    private String status = "";
    /**
     * Starts false. Unlike the other fields it is not a string, and it is read through isCheck.
     */
    private boolean check = false;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
