/*
 * Pairs a code with a list of MagazineHomeBean sections; an instance with nothing set reports an
 * empty code and no sections.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class MagazineHomeAllBean {
    private String code = "";
    private LinkedList<MagazineHomeBean> data = new LinkedList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public LinkedList<MagazineHomeBean> getData() {
        return data;
    }

    public void setData(LinkedList<MagazineHomeBean> data) {
        this.data = data;
    }
}
