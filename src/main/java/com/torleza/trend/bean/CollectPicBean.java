/*
 * A collected picture: string ids, type, site name and has_power, plus an ImageBean holding url,
 * big, small and two suffix strings. Both classes implement Serializable, so a bean can be written
 * whole, for example into an Intent extra. The nested ImageBean has to stay Serializable, or
 * writing the outer bean fails.
 */
package com.torleza.trend.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java computes one from the class shape, so adding or removing
 * fields makes copies serialized earlier unreadable.
 */
public class CollectPicBean implements Serializable {
    private String pop_id = "";
    private String image_id = "";
    private String collect_type = "";
    private String site_name = "";
    private String has_power = "";
    /**
     * image starts as an empty ImageBean, so getImage is non-null unless setImage is given null.
     */
    private ImageBean image = new ImageBean();

    public String getPop_id() {
        return pop_id;
    }

    public void setPop_id(String pop_id) {
        this.pop_id = pop_id;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getHas_power() {
        return has_power;
    }

    public void setHas_power(String has_power) {
        this.has_power = has_power;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    /**
     * The url, big and small fields and both suffixes are independent strings here: nothing joins
     * or checks them, and all start empty.
     */
    public static class ImageBean implements Serializable {
        private String url = "";
        private String big = "";
        private String small = "";
        private String detail_suffix = "";
        private String small_suffix = "";

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public String getDetail_suffix() {
            return detail_suffix;
        }

        public void setDetail_suffix(String detail_suffix) {
            this.detail_suffix = detail_suffix;
        }

        public String getSmall_suffix() {
            return small_suffix;
        }

        public void setSmall_suffix(String small_suffix) {
            this.small_suffix = small_suffix;
        }
    }
}
