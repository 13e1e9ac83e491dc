/*
 * Has the same shape as FilterCategoryBean: a group name, a check flag and
 * FilterCategoryDetailBean items, all Serializable. The two classes share no supertype, so code
 * written for one does not accept the other.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class MagazineFilterCategoryBean implements Serializable {
    private String name = "";
    private boolean check = false;
    private LinkedList<FilterCategoryDetailBean> items = new LinkedList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public LinkedList<FilterCategoryDetailBean> getItems() {
        return items;
    }

    public void setItems(LinkedList<FilterCategoryDetailBean> items) {
        this.items = items;
    }
}
