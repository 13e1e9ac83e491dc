/*
 * Groups of brands: each group is a type string with a list of entries holding id, name, alias and
 * a follow count. Every field starts non-null, as empty strings or empty lists, until a setter is
 * given null.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class BrandListBean {
    /**
     * Getters return the live lists rather than copies, so changes made through getData or
     * getValue change this bean.
     */
    private LinkedList<DataBean> data = new LinkedList<>();

    public LinkedList<DataBean> getData() {
        return data;
    }

    public void setData(LinkedList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type = "";
        /**
         * A LinkedList allows adding or removing at either end without shifting the other entries.
         */
        private LinkedList<ValueBean> value = new LinkedList<>();

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public LinkedList<ValueBean> getValue() {
            return value;
        }

        public void setValue(LinkedList<ValueBean> value) {
            this.value = value;
        }

        public static class ValueBean {
            private String id = "";
            private String name = "";
            private String alias = "";
            /**
             * follow is a plain int starting at 0; nothing here limits its sign or range.
             */
            private int follow = 0;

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

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public int getFollow() {
                return follow;
            }

            public void setFollow(int follow) {
                this.follow = follow;
            }
        }
    }
}
