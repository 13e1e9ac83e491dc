/*
 * Wraps a DataBeanX, which holds a list of DataBean news entries, each with an id, a news_title, a
 * long pub_time and a list of image strings. Entries define equality and hashing by id alone, so
 * list and set operations treat two entries with the same id as one.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class NewsBean {
    private DataBeanX data = new DataBeanX();

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private LinkedList<DataBean> data = new LinkedList<>();

        public LinkedList<DataBean> getData() {
            return data;
        }

        public void setData(LinkedList<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id = "";
            private String news_title = "";
            private long pub_time = 0;
            private LinkedList<String> list_images = new LinkedList<>();

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNews_title() {
                return news_title;
            }

            public void setNews_title(String news_title) {
                this.news_title = news_title;
            }

            public long getPub_time() {
                return pub_time;
            }

            public void setPub_time(long pub_time) {
                this.pub_time = pub_time;
            }

            public LinkedList<String> getList_images() {
                return list_images;
            }

            public void setList_images(LinkedList<String> list_images) {
                this.list_images = list_images;
            }

            @Override
            public boolean equals(Object o) {
                // Only id is compared: two entries with id "7" are equal even if their titles
                // differ, so LinkedList.contains or remove matches either one and a HashSet keeps
                // just one. A null id makes the result false.
                return o instanceof DataBean && id != null && id.equals(((DataBean) o).id);
            }

            @Override
            public int hashCode() {
                // Matches equals: equal entries share an id and so share this hash, and a null id
                // hashes to 0.
                return id == null ? 0 : id.hashCode();
            }
        }
    }
}
