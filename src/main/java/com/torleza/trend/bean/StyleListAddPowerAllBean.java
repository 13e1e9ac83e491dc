/*
 * Holds only a StyleListInfoBean under data, created eagerly. It has no code or message field.
 */
package com.torleza.trend.bean;

public class StyleListAddPowerAllBean {
    private StyleListInfoBean data = new StyleListInfoBean();

    public StyleListInfoBean getData() {
        return data;
    }

    public void setData(StyleListInfoBean data) {
        this.data = data;
    }
}
