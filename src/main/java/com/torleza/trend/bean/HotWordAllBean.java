/*
 * Pairs a code with a list of HotWordBean entries; both start empty, so a new instance reports no
 * words rather than null.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class HotWordAllBean {
    private String code = "";
    private LinkedList<HotWordBean> data = new LinkedList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public LinkedList<HotWordBean> getData() {
        return data;
    }

    public void setData(LinkedList<HotWordBean> data) {
        this.data = data;
    }
}
