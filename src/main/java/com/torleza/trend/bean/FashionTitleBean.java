/*
 * Holds a list of entries, each pairing an iColumnId with an sName plus a check flag that can be
 * toggled. The outer list and both strings start empty, so the getters return non-null values
 * unless a setter is passed null.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class FashionTitleBean {
    private LinkedList<DataBean> data = new LinkedList<>();

    public LinkedList<DataBean> getData() {
        return data;
    }

    public void setData(LinkedList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String iColumnId = "";
        private String sName = "";
        private boolean check = false;

        public String getIColumnId() {
            return iColumnId;
        }

        public void setIColumnId(String iColumnId) {
            this.iColumnId = iColumnId;
        }

        public String getSName() {
            return sName;
        }

        public void setSName(String sName) {
            this.sName = sName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public DataBean() {
        }

        /**
         * The argument order is sName then iColumnId, which is the reverse of the field order
         * above; both are Strings, so swapped arguments still compile.
         */
        public DataBean(String sName, String iColumnId) {
            this.sName = sName;
            this.iColumnId = iColumnId;
        }
    }
}
