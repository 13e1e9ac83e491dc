/*
 * The outer class itself has no fields; only its nested DataBean holds data, a tag_name string and
 * a checked flag that start as empty and false.
 */
package com.torleza.trend.bean;

public class FunctionBean {
    public static class DataBean {
        private String tag_name = "";
        private boolean checked = false;

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
