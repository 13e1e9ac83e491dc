/*
 * Pairs a code with a flat list of MagazineItemBean entries, the same item type that
 * MagazineHomeBean groups by site.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class MagazineHomeRecentAllBean {
    private String code = "";
    private LinkedList<MagazineItemBean> data = new LinkedList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public LinkedList<MagazineItemBean> getData() {
        return data;
    }

    public void setData(LinkedList<MagazineItemBean> data) {
        this.data = data;
    }
}
