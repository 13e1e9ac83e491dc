/*
 * Holds a page of StyleListItemBean entries with two counts, total and can_generate_total, both
 * starting at 0. The counts are stored apart from the list and are not recomputed when the list
 * changes, so the caller must set each one.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class StyleListDataBean implements Serializable {
    private int total = 0;
    private int can_generate_total = 0;
    private LinkedList<StyleListItemBean> list = new LinkedList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCan_generate_total() {
        return can_generate_total;
    }

    public void setCan_generate_total(int can_generate_total) {
        this.can_generate_total = can_generate_total;
    }

    public LinkedList<StyleListItemBean> getList() {
        return list;
    }

    public void setList(LinkedList<StyleListItemBean> list) {
        this.list = list;
    }
}
