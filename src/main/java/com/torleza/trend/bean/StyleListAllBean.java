/*
 * Wraps a style list response: code and message strings, a StyleListDataBean and a
 * StyleListInfoBean. Both beans are created up front, so their getters return objects before any
 * setter runs.
 */
package com.torleza.trend.bean;

public class StyleListAllBean {
    private String code = "";
    private String msg = "";
    private StyleListDataBean data = new StyleListDataBean();
    /**
     * The same info type appears in the big picture and add-power wrappers.
     */
    private StyleListInfoBean info = new StyleListInfoBean();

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

    public StyleListDataBean getData() {
        return data;
    }

    public void setData(StyleListDataBean data) {
        this.data = data;
    }

    public StyleListInfoBean getInfo() {
        return info;
    }

    public void setInfo(StyleListInfoBean info) {
        this.info = info;
    }
}
