/*
 * Holds one name in a nested DataBean; it starts empty, not null.
 */
package com.torleza.trend.bean;

public class BagTagAllBean {
    public static class DataBean {
        private String name = "";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
