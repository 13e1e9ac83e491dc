/*
 * Holds one selectable category entry: a site string, a display name, an int logo value and a
 * boolean flag, each read and written through plain accessors.
 */
package com.torleza.trend.bean;

public class RegisterChoiceCategoryBean {
    private String site = "";
    private String name = "";
    /**
     * The logo is an int rather than a path string, and it stays 0 until setLogo is called.
     */
    private int logo = 0;
    /**
     * Starts false, so a new entry is unflagged until setFlag(true) is called.
     */
    private boolean flag = false;

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
