/*
 * Carries account and permission values for a style list as six strings and two int counters, each
 * with a plain getter and setter. Strings default to empty and counters to 0. The class does not
 * compare can_generate_total with had_generate_total or check that one stays within the other.
 */
package com.torleza.trend.bean;

public class StyleListInfoBean {
    private String user_type ="";
    /**
     * has_down_power, has_power_site and need_power_site are text rather than booleans, so
     * whatever reads them must match their values as strings.
     */
    private String has_down_power ="";
    private String site_name ="";
    private String current_user_type ="";
    private String has_power_site ="";
    private String need_power_site ="";
    /**
     * Both counters are plain ints with no bounds, so a negative value, or one larger than the
     * other, is stored unchanged.
     */
    private int can_generate_total=0;
    private int had_generate_total=0;

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getHas_power_site() {
        return has_power_site;
    }

    public void setHas_power_site(String has_power_site) {
        this.has_power_site = has_power_site;
    }

    public String getNeed_power_site() {
        return need_power_site;
    }

    public void setNeed_power_site(String need_power_site) {
        this.need_power_site = need_power_site;
    }

    public int getHad_generate_total() {
        return had_generate_total;
    }

    public void setHad_generate_total(int had_generate_total) {
        this.had_generate_total = had_generate_total;
    }

    public int getCan_generate_total() {
        return can_generate_total;
    }

    public void setCan_generate_total(int can_generate_total) {
        this.can_generate_total = can_generate_total;
    }

    public String getHas_down_power() {
        return has_down_power;
    }

    public void setHas_down_power(String has_down_power) {
        this.has_down_power = has_down_power;
    }

    public String getCurrent_user_type() {
        return current_user_type;
    }

    public void setCurrent_user_type(String current_user_type) {
        this.current_user_type = current_user_type;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
