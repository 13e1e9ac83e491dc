/*
 * Wraps a code and a list of DataBean entries, each only an id, a name and a follow flag. The
 * entries implement Serializable and hold only String and boolean fields, so each one serializes
 * on its own; the wrapper does not implement Serializable.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class MyFollowBean {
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
         * A new entry reports follow as false until setFollow(true) is called.
         */
        private boolean follow = false;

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
    }
}
