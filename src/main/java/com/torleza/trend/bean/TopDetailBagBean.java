/*
 * Wraps a single big string, which StyleListDetailBigPicAllBean2 uses as an image entry.
 */
package com.torleza.trend.bean;

public class TopDetailBagBean {
    private String big = "";

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }
}
