/*
 * Wraps a code and a DataBean that holds two lists: interest_labels, a flat list of
 * FilterCategoryDetailBean entries, and recommend_labels, a list of named
 * InterestLabelRecommendBean groups that each hold their own FilterCategoryDetailBean items. The
 * same detail type appears at both levels, so its check, checked and open flags can be set on
 * entries in either list.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class InterestLabelAllBean {
    private String code = "";
    private DataBean data = new DataBean();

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

    public static class DataBean {
        private LinkedList<FilterCategoryDetailBean> interest_labels = new LinkedList<>();
        private LinkedList<InterestLabelRecommendBean> recommend_labels = new LinkedList<>();

        public LinkedList<FilterCategoryDetailBean> getInterest_labels() {
            return interest_labels;
        }

        public void setInterest_labels(LinkedList<FilterCategoryDetailBean> interest_labels) {
            this.interest_labels = interest_labels;
        }

        public LinkedList<InterestLabelRecommendBean> getRecommend_labels() {
            return recommend_labels;
        }

        public void setRecommend_labels(LinkedList<InterestLabelRecommendBean> recommend_labels) {
            this.recommend_labels = recommend_labels;
        }
    }
}
