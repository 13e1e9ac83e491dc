/*
 * Holds eleven separate lists of StyleLabelItemBean, one per label group such as time_range,
 * season, category or material, each with a getter and setter. Every list starts empty, so a group
 * that was never set reads as an empty list rather than null. Getters return the stored list and
 * setters keep the given reference, so nothing is copied between this bean and its callers.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class StyleLabelDataBean implements Serializable {
    /**
     * All groups use the same item type, so code that walks them can handle each list the same
     * way. Entries keep the order in which they were added.
     */
    private LinkedList<StyleLabelItemBean> time_range = new LinkedList<>();
    private LinkedList<StyleLabelItemBean> column = new LinkedList<>();
    private LinkedList<StyleLabelItemBean> gender = new LinkedList<>();
    private LinkedList<StyleLabelItemBean> season = new LinkedList<>();
    private LinkedList<StyleLabelItemBean> category = new LinkedList<>();
    private LinkedList<StyleLabelItemBean> industry = new LinkedList<>();
    private LinkedList<StyleLabelItemBean> way = new LinkedList<>();
    private LinkedList<StyleLabelItemBean> style = new LinkedList<>();
    private LinkedList<StyleLabelItemBean> craft_function  = new LinkedList<>();
    private LinkedList<StyleLabelItemBean> style_element = new LinkedList<>();
    private LinkedList<StyleLabelItemBean> material = new LinkedList<>();

    /**
     * Like every getter in this class, returns the stored list itself, so adding to it changes
     * this bean's contents directly.
     */
    public LinkedList<StyleLabelItemBean> getTime_range() {
        return time_range;
    }

    /**
     * Like every setter in this class, keeps the passed reference; passing null makes the matching
     * getter return null instead of an empty list.
     */
    public void setTime_range(LinkedList<StyleLabelItemBean> time_range) {
        this.time_range = time_range;
    }

    public LinkedList<StyleLabelItemBean> getColumn() {
        return column;
    }

    public void setColumn(LinkedList<StyleLabelItemBean> column) {
        this.column = column;
    }

    public LinkedList<StyleLabelItemBean> getGender() {
        return gender;
    }

    public void setGender(LinkedList<StyleLabelItemBean> gender) {
        this.gender = gender;
    }

    public LinkedList<StyleLabelItemBean> getSeason() {
        return season;
    }

    public void setSeason(LinkedList<StyleLabelItemBean> season) {
        this.season = season;
    }

    public LinkedList<StyleLabelItemBean> getCategory() {
        return category;
    }

    public void setCategory(LinkedList<StyleLabelItemBean> category) {
        this.category = category;
    }

    public LinkedList<StyleLabelItemBean> getIndustry() {
        return industry;
    }

    public void setIndustry(LinkedList<StyleLabelItemBean> industry) {
        this.industry = industry;
    }

    public LinkedList<StyleLabelItemBean> getWay() {
        return way;
    }

    public void setWay(LinkedList<StyleLabelItemBean> way) {
        this.way = way;
    }

    public LinkedList<StyleLabelItemBean> getStyle() {
        return style;
    }

    public void setStyle(LinkedList<StyleLabelItemBean> style) {
        this.style = style;
    }

    public LinkedList<StyleLabelItemBean> getCraft_function() {
        return craft_function;
    }

    public void setCraft_function(LinkedList<StyleLabelItemBean> craft_function) {
        this.craft_function = craft_function;
    }

    public LinkedList<StyleLabelItemBean> getStyle_element() {
        return style_element;
    }

    public void setStyle_element(LinkedList<StyleLabelItemBean> style_element) {
        this.style_element = style_element;
    }

    public LinkedList<StyleLabelItemBean> getMaterial() {
        return material;
    }

    public void setMaterial(LinkedList<StyleLabelItemBean> material) {
        this.material = material;
    }
}
