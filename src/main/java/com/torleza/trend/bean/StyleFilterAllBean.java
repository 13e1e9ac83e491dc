/*
 * Pairs a response code with a StyleFilterDataBean. The data bean is created eagerly, so getData
 * returns an object before anything is set.
 */
package com.torleza.trend.bean;

public class StyleFilterAllBean {
    private String code = "";
    private StyleFilterDataBean data = new StyleFilterDataBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public StyleFilterDataBean getData() {
        return data;
    }

    public void setData(StyleFilterDataBean data) {
        this.data = data;
    }
}
