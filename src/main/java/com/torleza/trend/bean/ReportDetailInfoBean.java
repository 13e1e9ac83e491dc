/*
 * Carries three string values, user_type, site_name and has_down_power. Each defaults to an empty
 * string and has a plain getter and setter with no checks.
 */
package com.torleza.trend.bean;

import java.io.Serializable;

public class ReportDetailInfoBean implements Serializable {
    private  String user_type ="";
    private  String site_name="";
    /**
     * Held as text rather than a boolean, so callers must compare its string value.
     */
    private  String has_down_power="";

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getHas_down_power() {
        return has_down_power;
    }

    public void setHas_down_power(String has_down_power) {
        this.has_down_power = has_down_power;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
