/*
 * Wraps a style home response with a code, a StyleHomeDataBean and a ReportDetailInfoBean, and
 * both parts start as new objects. The info type is shared with ReportDetailAllBean and
 * StylePictureDetailAllBean.
 */
package com.torleza.trend.bean;

public class StyleHomeAllBean {
    private String code = "";
    private StyleHomeDataBean data = new StyleHomeDataBean();
    private ReportDetailInfoBean info = new ReportDetailInfoBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public StyleHomeDataBean getData() {
        return data;
    }

    public void setData(StyleHomeDataBean data) {
        this.data = data;
    }

    public ReportDetailInfoBean getInfo() {
        return info;
    }

    public void setInfo(ReportDetailInfoBean info) {
        this.info = info;
    }
}
