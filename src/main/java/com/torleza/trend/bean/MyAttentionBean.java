/*
 * Holds a list of DataBean entries, each with an id, a name, a follow flag and a list of
 * CoverListBean entries that carry their own id and cover strings. None of these classes implement
 * Serializable, unlike the similar entries in HotBrand181Bean.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class MyAttentionBean {
    private LinkedList<DataBean> data = new LinkedList<>();

    public LinkedList<DataBean> getData() {
        return data;
    }

    public void setData(LinkedList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id = "";
        private String name = "";
        private boolean follow = false;
        /**
         * Each entry owns its cover list. A new entry gets its own empty list, so adding covers to
         * one entry never affects another unless a setter hands the same list to both.
         */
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

        public static class CoverListBean {
            /**
             * This cover id is kept apart from the entry id above, and nothing here relates the
             * two.
             */
            private String id = "";
            private String cover = "";

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
