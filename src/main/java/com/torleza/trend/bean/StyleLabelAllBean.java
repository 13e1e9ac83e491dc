/*
 * Wraps a label response with a code, a message and a StyleLabelDataBean. The data bean is created
 * eagerly, so getData gives an object before setData is called.
 */
package com.torleza.trend.bean;

public class StyleLabelAllBean {
    private String code = "";
    private String msg = "";
    private StyleLabelDataBean data = new StyleLabelDataBean();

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

    public StyleLabelDataBean getData() {
        return data;
    }

    public void setData(StyleLabelDataBean data) {
        this.data = data;
    }
}
