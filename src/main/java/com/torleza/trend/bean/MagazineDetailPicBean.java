/*
 * Describes one picture by image_id plus big and small strings, with an is_collect string and a
 * checked flag. It is Serializable, so a picture can be serialized on its own.
 */
package com.torleza.trend.bean;

import java.io.Serializable;

public class MagazineDetailPicBean implements Serializable {
    private String image_id = "";
    private String big = "";
    private String small = "";
    private String is_collect = "";
    /**
     * checked starts false and is independent of is_collect.
     */
    private boolean checked = false;

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
