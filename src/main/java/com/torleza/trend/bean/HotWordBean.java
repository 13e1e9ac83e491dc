/*
 * Holds a single keyword string, empty until set.
 */
package com.torleza.trend.bean;

public class HotWordBean {
    private String keyword = "";

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
