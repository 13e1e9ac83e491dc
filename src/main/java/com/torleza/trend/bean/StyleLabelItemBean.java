/*
 * Top node of a label tree: an id, a name, a selected marker held as a string, and a list of
 * StyleLabelSubItemBean children that can nest further. Being Serializable, the whole subtree is
 * part of its serialized form.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class StyleLabelItemBean implements Serializable {
    private String id = "";
    private String name = "";
    private String selected = "";
    private LinkedList<StyleLabelSubItemBean> child = new LinkedList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public LinkedList<StyleLabelSubItemBean> getChild() {
        return child;
    }

    public void setChild(LinkedList<StyleLabelSubItemBean> child) {
        this.child = child;
    }
}
