/*
 * Only nesting is declared here: the outer class and its DataBean hold no fields, and all the data
 * sits in HotLabelsBean as four strings named sub_column, sub_name, param and col. HotLabelsBean
 * is Serializable but the classes around it are not, so it is the only level here that can be
 * serialized.
 */
package com.torleza.trend.bean;

import java.io.Serializable;

public class FurnTagAllBean {
    public static class DataBean {
        /**
         * Because the nesting is static, instances need no enclosing FurnTagAllBean or DataBean
         * object.
         */
        public static class HotLabelsBean implements Serializable {
            private String sub_column = "";
            private String sub_name = "";
            private String param = "";
            private String col = "";

            public String getSub_column() {
                return sub_column;
            }

            public void setSub_column(String sub_column) {
                this.sub_column = sub_column;
            }

            public String getSub_name() {
                return sub_name;
            }

            public void setSub_name(String sub_name) {
                this.sub_name = sub_name;
            }

            public String getParam() {
                return param;
            }

            public void setParam(String param) {
                this.param = param;
            }

            public String getCol() {
                return col;
            }

            public void setCol(String col) {
                this.col = col;
            }
        }
    }
}
