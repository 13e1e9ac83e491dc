/*
 * Wraps a code, a DataBean and a ReportDetailInfoBean. The DataBean carries a title, an sIntro
 * text, an int is_collect and a child_list of ChildListBean images, each with small_path, big_path
 * and a check flag.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class QuanWuDetailBean {
    private String code = "";
    private DataBean data = new DataBean();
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

    public static class DataBean {
        private String title = "";
        private String sIntro = "";
        /**
         * is_collect is an int here, starting at 0, whereas MagazineDetailAllBean and
         * MagazineDetailPicBean keep is_collect as a String, so code that reads both must convert
         * between them.
         */
        private int is_collect = 0;
        private LinkedList<ChildListBean> child_list = new LinkedList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The accessors are named getsIntro and setsIntro, with a lowercase s after get and set.
         */
        public String getsIntro() {
            return sIntro;
        }

        public void setsIntro(String sIntro) {
            this.sIntro = sIntro;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public LinkedList<ChildListBean> getChild_list() {
            return child_list;
        }

        public void setChild_list(LinkedList<ChildListBean> child_list) {
            this.child_list = child_list;
        }

        /**
         * Only ChildListBean implements Serializable; the DataBean holding the list does not, so
         * single children can be serialized but the whole DataBean cannot.
         */
        public static class ChildListBean implements Serializable {
            private String small_path = "";
            private String big_path = "";
            /**
             * check starts false on each child and is set per child; nothing here counts or limits
             * how many children are checked.
             */
            private boolean check = false;

            public String getSmall_path() {
                return small_path;
            }

            public void setSmall_path(String small_path) {
                this.small_path = small_path;
            }

            public String getBig_path() {
                return big_path;
            }

            public void setBig_path(String big_path) {
                this.big_path = big_path;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
