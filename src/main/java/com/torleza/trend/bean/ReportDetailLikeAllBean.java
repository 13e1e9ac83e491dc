/*
 * Wraps a response code with a list of ReportDetailLikeBean entries. The list starts empty, not
 * null, so callers can iterate it before any data arrives.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class ReportDetailLikeAllBean {
    private String code = "";
    private LinkedList<ReportDetailLikeBean> data = new LinkedList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public LinkedList<ReportDetailLikeBean> getData() {
        return data;
    }

    public void setData(LinkedList<ReportDetailLikeBean> data) {
        this.data = data;
    }
}
