/*
 * Wraps a site list response: a code and a list of DataBean entries, each of which is a
 * SiteInfoBean with extra sub-entries.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class SiteInfoAllBean {
    private String code = "";
    private LinkedList<DataBean> data = new LinkedList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public LinkedList<DataBean> getData() {
        return data;
    }

    public void setData(LinkedList<DataBean> data) {
        this.data = data;
    }

    /**
     * Extends SiteInfoBean, so each entry also carries site, site_name, status and check. It adds
     * a list of SubBean entries that hold gender ids.
     */
    public static class DataBean extends SiteInfoBean {
        private LinkedList<SubBean> sub = new LinkedList<>();

        public LinkedList<SubBean> getSub() {
            return sub;
        }

        public void setSub(LinkedList<SubBean> sub) {
            this.sub = sub;
        }

        /**
         * Holds a single gender id string, empty by default.
         */
        public static class SubBean {
            private String gender_id = "";

            public String getGender_id() {
                return gender_id;
            }

            public void setGender_id(String gender_id) {
                this.gender_id = gender_id;
            }
        }
    }
}
