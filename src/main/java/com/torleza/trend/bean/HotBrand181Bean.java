/*
 * Wraps a code and a list of DataBean entries, each with an id, a name, an int site, a follow flag
 * and a list of cover beans. The entries and their covers are Serializable, so one entry
 * serializes with all its covers; the outer wrapper is not Serializable.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class HotBrand181Bean {
    private String code = "";
    private LinkedList<DataBean> data = new LinkedList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public LinkedList<DataBean> getData() {
        return data;
    }

    public void setData(LinkedList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id = "";
        private String name = "";
        /**
         * site is an int that starts at 0, unlike the String site in MagazineHomeBean, so an unset
         * value and a real 0 read the same.
         */
        private int site = 0;
        private boolean follow = false;
        private LinkedList<CoverListBean> cover_list = new LinkedList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSite() {
            return site;
        }

        public void setSite(int site) {
            this.site = site;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public LinkedList<CoverListBean> getCover_list() {
            return cover_list;
        }

        public void setCover_list(LinkedList<CoverListBean> cover_list) {
            this.cover_list = cover_list;
        }

        /**
         * Each cover is wrapped in its own bean rather than held as a bare string, so it starts as
         * an empty cover and can be changed in place.
         */
        public static class CoverListBean implements Serializable {
            private String cover = "";

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
