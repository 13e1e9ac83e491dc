/*
 * Holds a list of DataBean entries, each a name with a checked flag that starts false. The list
 * starts empty and its getter returns the live list, so toggling an entry's flag or adding entries
 * changes this bean in place.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class LabelBean {
    private LinkedList<DataBean> data = new LinkedList<>();

    public LinkedList<DataBean> getData() {
        return data;
    }

    public void setData(LinkedList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name = "";
        private boolean checked = false;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
