/*
 * Same shape as StyleListDetailBigPicAllBean, except each image is a TopDetailBagBean carrying a
 * big string instead of a bare string. The two classes are therefore not interchangeable.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class StyleListDetailBigPicAllBean2 {
    private DataBean data = new DataBean();
    private StyleListInfoBean info = new StyleListInfoBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public StyleListInfoBean getInfo() {
        return info;
    }

    public void setInfo(StyleListInfoBean info) {
        this.info = info;
    }

    public static class DataBean {
        private String title = "";
        /**
         * Each entry exposes its value through getBig. The list starts empty, and setImages stores
         * the caller's list by reference.
         */
        private LinkedList<TopDetailBagBean> images = new LinkedList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public LinkedList<TopDetailBagBean> getImages() {
            return images;
        }

        public void setImages(LinkedList<TopDetailBagBean> images) {
            this.images = images;
        }
    }
}
