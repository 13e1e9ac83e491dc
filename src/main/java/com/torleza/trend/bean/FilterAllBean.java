/*
 * Wraps a code, a list of FilterCategoryBean groups and an InfoBean whose only content is the
 * has_power_sites string list. All three start non-null and empty, and each setter keeps the exact
 * reference it receives without copying it.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class FilterAllBean {
    private String code = "";
    private LinkedList<FilterCategoryBean> data = new LinkedList<>();
    private InfoBean info = new InfoBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public LinkedList<FilterCategoryBean> getData() {
        return data;
    }

    public void setData(LinkedList<FilterCategoryBean> data) {
        this.data = data;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private LinkedList<String> has_power_sites = new LinkedList<>();

        /**
         * Returns the live list, not a copy.
         */
        public LinkedList<String> getHas_power_sites() {
            return has_power_sites;
        }

        public void setHas_power_sites(LinkedList<String> has_power_sites) {
            this.has_power_sites = has_power_sites;
        }
    }
}
