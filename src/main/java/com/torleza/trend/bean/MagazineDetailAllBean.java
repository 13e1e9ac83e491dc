/*
 * Wraps code and msg strings, a DataBean and a ReportDetailInfoBean. The DataBean holds an
 * is_collect string of its own and a list of MagazineDetailPicBean pictures, and each picture
 * carries its own is_collect string as well.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class MagazineDetailAllBean {
    private String code = "";
    private String msg = "";
    private DataBean data = new DataBean();
    private ReportDetailInfoBean info = new ReportDetailInfoBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
        /**
         * This is_collect belongs to the DataBean and is not linked to the is_collect on each
         * picture, so setting one leaves the others as they were.
         */
        private String is_collect = "";
        private LinkedList<MagazineDetailPicBean> list = new LinkedList<>();

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public LinkedList<MagazineDetailPicBean> getList() {
            return list;
        }

        public void setList(LinkedList<MagazineDetailPicBean> list) {
            this.list = list;
        }
    }
}
