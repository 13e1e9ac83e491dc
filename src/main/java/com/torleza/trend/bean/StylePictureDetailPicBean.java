/*
 * Holds a big and a small image path plus a check flag for one detail picture. Being Serializable,
 * all three fields go into its serialized form.
 */
package com.torleza.trend.bean;

import java.io.Serializable;

public class StylePictureDetailPicBean implements Serializable {
    private String big_path = "";
    private String small_path = "";
    /**
     * Starts false, and each picture keeps its own flag.
     */
    private boolean check = false;

    public String getBig_path() {
        return big_path;
    }

    public void setBig_path(String big_path) {
        this.big_path = big_path;
    }

    public String getSmall_path() {
        return small_path;
    }

    public void setSmall_path(String small_path) {
        this.small_path = small_path;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
