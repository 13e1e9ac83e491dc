/*
 * Holds a search response: an int code and a message, a list of hit entries in DataBean, and an
 * InfoBean whose total_num holds a result count. Unlike most wrappers here, the code is an int, so
 * comparisons use numbers rather than strings.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class SearchResultBean {
    /**
     * Starts at 0, so an unset bean and a response whose code is 0 look the same.
     */
    private int code = 0;
    private String msg = "";
    private LinkedList<DataBean> data = new LinkedList<>();
    private InfoBean info = new InfoBean();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public LinkedList<DataBean> getData() {
        return data;
    }

    public void setData(LinkedList<DataBean> data) {
        this.data = data;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Keeps a count apart from data, so total_num is not tied to the size of the data list.
     */
    public static class InfoBean {
        private int total_num = 0;

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }
    }

    /**
     * One hit: pop and image ids, a title, big and small image strings, an int power value and a
     * boolean collect state.
     */
    public static class DataBean {
        private String pop_id = "";
        private String image_id = "";
        private String title = "";
        private String big = "";
        private String small = "";
        /**
         * Held as an int rather than a boolean, starting at 0.
         */
        private int has_power = 0;
        private boolean is_collect = false;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public int getHas_power() {
            return has_power;
        }

        public void setHas_power(int has_power) {
            this.has_power = has_power;
        }

        /**
         * Named getIs_collect rather than isIs_collect, so callers must use this exact name to
         * read the boolean.
         */
        public boolean getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }
    }
}
