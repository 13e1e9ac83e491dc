/*
 * Carries a code string and one DataBean holding two string lists, companyType and industry. Every
 * field is initialised, so a new instance yields an empty code and two empty lists rather than
 * nulls.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class FillInVIPDataFilterBean {
    private String code = "";
    private DataBean data = new DataBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private LinkedList<String> companyType = new LinkedList<>();
        private LinkedList<String> industry = new LinkedList<>();

        /**
         * The getters hand out the live lists, so adding to a returned list changes this bean
         * directly.
         */
        public LinkedList<String> getCompanyType() {
            return companyType;
        }

        public void setCompanyType(LinkedList<String> companyType) {
            this.companyType = companyType;
        }

        public LinkedList<String> getIndustry() {
            return industry;
        }

        public void setIndustry(LinkedList<String> industry) {
            this.industry = industry;
        }
    }
}
