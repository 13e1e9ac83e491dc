/*
 * Wraps a report list response: a code, a message, and a nested DataBean holding a total count and
 * the list of ReportBean entries.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class ReportListAllBean {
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

    /**
     * The total is stored independently of the list, and nothing here keeps it equal to
     * list.size(). For example, a total of 40 can sit beside a list of 20 entries.
     */
    public static class DataBean {
        private int total = 0;
        private LinkedList<ReportBean> list = new LinkedList<>();

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public LinkedList<ReportBean> getList() {
            return list;
        }

        public void setList(LinkedList<ReportBean> list) {
            this.list = list;
        }
    }
}
