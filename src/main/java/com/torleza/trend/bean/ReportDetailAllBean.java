/*
 * Wraps a report detail response in a code string plus data and info parts. Both parts are created
 * eagerly, so getData and getInfo return objects even when nothing has been set.
 */
package com.torleza.trend.bean;

public class ReportDetailAllBean {
    private String code = "";
    private ReportDetailDataBean data = new ReportDetailDataBean();
    private ReportDetailInfoBean info = new ReportDetailInfoBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ReportDetailDataBean getData() {
        return data;
    }

    public void setData(ReportDetailDataBean data) {
        this.data = data;
    }

    public ReportDetailInfoBean getInfo() {
        return info;
    }

    public void setInfo(ReportDetailInfoBean info) {
        this.info = info;
    }
}
