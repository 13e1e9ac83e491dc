/*
 * Pairs a code with a list of MagazineFilterCategoryBean groups; both start empty, and the setter
 * stores the given list as it is.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class MagazineFilterAllBean {
    private String code = "";
    private LinkedList<MagazineFilterCategoryBean> data = new LinkedList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public LinkedList<MagazineFilterCategoryBean> getData() {
        return data;
    }

    public void setData(LinkedList<MagazineFilterCategoryBean> data) {
        this.data = data;
    }
}
