/*
 * Names one recommended group and owns its FilterCategoryDetailBean items; both the group and its
 * items are Serializable, so they serialize together.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class InterestLabelRecommendBean implements Serializable {
    private String name = "";
    private LinkedList<FilterCategoryDetailBean> items = new LinkedList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LinkedList<FilterCategoryDetailBean> getItems() {
        return items;
    }

    public void setItems(LinkedList<FilterCategoryDetailBean> items) {
        this.items = items;
    }
}
