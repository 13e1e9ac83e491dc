/*
 * Describes one selectable filter entry by id, name, key, type and s_name, plus three independent
 * flags: check, checked and open. Each flag starts false and no method links them, so setting one
 * leaves the other two unchanged. Instances serialize along with the group beans that list them.
 */
package com.torleza.trend.bean;

import java.io.Serializable;

public class FilterCategoryDetailBean implements Serializable {
    private String id = "";
    private String name = "";
    private String key = "";
    private String type = "";
    private String s_name = "";
    /**
     * check and checked are separate fields with separate accessors, so code reading one will not
     * see changes made through the other.
     */
    private boolean check = false;
    private boolean checked = false;
    private boolean open = false;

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public FilterCategoryDetailBean() {
    }

    /**
     * Leaves key and s_name at their empty defaults and all three flags false.
     */
    public FilterCategoryDetailBean(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
