/*
 * One page of collected pictures: a total count and a list of CollectPicBean, both inside data.
 * data starts as an empty DataBean, so getData is non-null until it is set to null.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class CollectPicAllBean {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * total is stored as given; nothing here ties it to the size of list.
         */
        private int total = 0;
        private LinkedList<CollectPicBean> list = new LinkedList<>();

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public LinkedList<CollectPicBean> getList() {
            return list;
        }

        public void setList(LinkedList<CollectPicBean> list) {
            this.list = list;
        }
    }
}
