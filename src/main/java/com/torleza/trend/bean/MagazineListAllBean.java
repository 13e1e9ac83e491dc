/*
 * Wraps code and msg strings with a DataBean that holds an int total, a last_solr_version string
 * and a list of MagazineItemBean entries.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class MagazineListAllBean {
    private String code = "";
    private String msg = "";
    private DataBean data = new DataBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * total is separate from list and is not derived from it; a bean with three items in list
         * can report any total, and reports 0 until set.
         */
        private int total = 0;
        /**
         * Stored as given; nothing here reads or compares it.
         */
        private String last_solr_version = "";
        /**
         * The entries are Serializable MagazineItemBean objects, though this wrapper is not.
         */
        private LinkedList<MagazineItemBean> list = new LinkedList<>();

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getLast_solr_version() {
            return last_solr_version;
        }

        public void setLast_solr_version(String last_solr_version) {
            this.last_solr_version = last_solr_version;
        }

        public LinkedList<MagazineItemBean> getList() {
            return list;
        }

        public void setList(LinkedList<MagazineItemBean> list) {
            this.list = list;
        }
    }
}
