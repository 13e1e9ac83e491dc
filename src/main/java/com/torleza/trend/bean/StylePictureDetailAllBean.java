/*
 * Wraps a style picture detail response: a code, a DataBean with the picture set's metadata and
 * its list of detail images, and a ReportDetailInfoBean. Every string field starts empty and every
 * object or list starts freshly created, so a bean with nothing set still returns non-null values
 * from each getter.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class StylePictureDetailAllBean {
    private String code = "";
    private DataBean data = new DataBean();
    /**
     * Same info type as in ReportDetailAllBean and StyleHomeAllBean.
     */
    private ReportDetailInfoBean info = new ReportDetailInfoBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ReportDetailInfoBean getInfo() {
        return info;
    }

    public void setInfo(ReportDetailInfoBean info) {
        this.info = info;
    }

    /**
     * Metadata strings for one picture set, including the field t kept as text, plus the
     * detail_imgs list of StylePictureDetailPicBean entries.
     */
    public static class DataBean {
        private String id = "";
        private String t = "";
        private String scene_type = "";
        private String request_id = "";
        private String title = "";
        /**
         * Held as a string, so any ordering by update_time compares text rather than dates unless
         * callers parse it.
         */
        private String update_time = "";
        private String brand = "";
        /**
         * The collect marker is a string here, whereas SearchResultBean.DataBean keeps its collect
         * state as a boolean.
         */
        private String is_collect = "";
        /**
         * Each entry carries big and small paths and its own check flag.
         */
        private LinkedList<StylePictureDetailPicBean> detail_imgs = new LinkedList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getScene_type() {
            return scene_type;
        }

        public void setScene_type(String scene_type) {
            this.scene_type = scene_type;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public LinkedList<StylePictureDetailPicBean> getDetail_imgs() {
            return detail_imgs;
        }

        public void setDetail_imgs(LinkedList<StylePictureDetailPicBean> detail_imgs) {
            this.detail_imgs = detail_imgs;
        }
    }
}
