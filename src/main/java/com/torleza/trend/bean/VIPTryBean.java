/*
 * Holds a name, a telephone and a company, plus a has_power_sites list of strings. This list uses
 * the same element type as UserCenterBean rather than the Integers in UserCenterBean2.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class VIPTryBean {
    private String name = "";
    private String telephone = "";
    private String company = "";
    private LinkedList<String> has_power_sites = new LinkedList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public LinkedList<String> getHas_power_sites() {
        return has_power_sites;
    }

    /**
     * Stores the list passed in, not a copy, so any later changes the caller makes to it show here
     * too.
     */
    public void setHas_power_sites(LinkedList<String> has_power_sites) {
        this.has_power_sites = has_power_sites;
    }
}
