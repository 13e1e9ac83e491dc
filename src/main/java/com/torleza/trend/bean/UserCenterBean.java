/*
 * Holds an account, an avatar and a user type as strings, plus a has_power_sites list whose site
 * ids are kept as strings.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class UserCenterBean {
    private String account = "";
    private String avatar = "";
    private String user_type = "";
    /**
     * These are strings, while UserCenterBean2.DataBean keeps a list with the same name as
     * Integers.
     */
    private LinkedList<String> has_power_sites = new LinkedList<>();

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public LinkedList<String> getHas_power_sites() {
        return has_power_sites;
    }

    public void setHas_power_sites(LinkedList<String> has_power_sites) {
        this.has_power_sites = has_power_sites;
    }
}
