/*
 * Wraps an ordered list of MagazineFilterCategoryBean entries that starts empty. getFilters
 * returns the stored list, and setFilters stores the given reference without copying it.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class StyleFilterDataBean implements Serializable{
   private LinkedList<MagazineFilterCategoryBean> filters =new LinkedList<>();

    public LinkedList<MagazineFilterCategoryBean> getFilters() {
        return filters;
    }

    public void setFilters(LinkedList<MagazineFilterCategoryBean> filters) {
        this.filters = filters;
    }
}
