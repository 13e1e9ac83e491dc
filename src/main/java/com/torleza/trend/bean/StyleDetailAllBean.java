/*
 * Wraps a style detail response: a code, a message and a StyleDetailDataBean. The data bean is
 * created up front, so getData does not return null unless setData is given null.
 */
package com.torleza.trend.bean;

public class StyleDetailAllBean {
    private String code = "";
    private String msg = "";
    private StyleDetailDataBean data = new StyleDetailDataBean();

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

    public StyleDetailDataBean getData() {
        return data;
    }

    public void setData(StyleDetailDataBean data) {
        this.data = data;
    }
}
