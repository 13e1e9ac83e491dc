/*
 * Search result: a code string plus a list of brands, each with id, name, follow count and a
 * BigDecimal score. DataBean orders by score from high to low, so sorting the list puts the
 * highest score first.
 */
package com.torleza.trend.bean;

import java.math.BigDecimal;
import java.util.LinkedList;

public class BrandSearchBean {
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

    public static class DataBean implements Comparable<DataBean> {
        private String id = "";
        private String name = "";
        private int follow = 0;
        /**
         * score has no default and stays null until set; compareTo needs it set on both beans.
         */
        private BigDecimal score;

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

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public BigDecimal getScore() {
            return score;
        }

        public void setScore(BigDecimal score) {
            this.score = score;
        }

        @Override
        public int compareTo(DataBean other) {
            // The operands are swapped to sort high to low. For scores 2.5 and 1.0,
            // 1.0.compareTo(2.5) is negative, so the 2.5 bean comes first. A null score on either
            // side throws NullPointerException.
            return other.score.compareTo(score);
        }
    }
}
