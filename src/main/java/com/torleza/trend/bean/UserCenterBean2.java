/*
 * The outer class has no fields or methods of its own and only hosts the nested DataBean, so the
 * user data lives in UserCenterBean2.DataBean. DataBean holds account strings, two lists of
 * Integer site ids, and a CollectBean. The CollectBean's images and theme lists both hold
 * ImagesBean entries, each with a type, a number and an image path.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class UserCenterBean2 {
    public static class DataBean {
        private String account = "";
        private String accountType = "";
        private String user_type = "";
        /**
         * Holds Integer ids rather than the strings used in UserCenterBean. Comparing a value from
         * each with equals fails even when they look alike; for example, Integer 3 does not equal
         * the string "3".
         */
        private LinkedList<Integer> has_power_sites = new LinkedList<>();
        /**
         * A second Integer list next to has_power_sites. Nothing here keeps the two lists
         * disjoint.
         */
        private LinkedList<Integer> sub_sites_no_power = new LinkedList<>();
        /**
         * Created eagerly, so getCollect returns an object with two empty lists before any data is
         * set.
         */
        private CollectBean collect = new CollectBean();

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public LinkedList<Integer> getHas_power_sites() {
            return has_power_sites;
        }

        public void setHas_power_sites(LinkedList<Integer> has_power_sites) {
            this.has_power_sites = has_power_sites;
        }

        public LinkedList<Integer> getSub_sites_no_power() {
            return sub_sites_no_power;
        }

        public void setSub_sites_no_power(LinkedList<Integer> sub_sites_no_power) {
            this.sub_sites_no_power = sub_sites_no_power;
        }

        public CollectBean getCollect() {
            return collect;
        }

        public void setCollect(CollectBean collect) {
            this.collect = collect;
        }

        /**
         * Splits collected items into images and theme lists that share the ImagesBean type. An
         * entry's group is therefore told by which list holds it, not by its class.
         */
        public static class CollectBean {
            private LinkedList<ImagesBean> images = new LinkedList<>();
            private LinkedList<ImagesBean> theme = new LinkedList<>();

            public LinkedList<ImagesBean> getImages() {
                return images;
            }

            public void setImages(LinkedList<ImagesBean> images) {
                this.images = images;
            }

            public LinkedList<ImagesBean> getTheme() {
                return theme;
            }

            public void setTheme(LinkedList<ImagesBean> theme) {
                this.theme = theme;
            }

            /**
             * Each entry has an int type, an int number and an image path. The type and number
             * start at 0.
             */
            public static class ImagesBean {
                private int type = 0;
                private int number = 0;
                private String image_path = "";

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public String getImage_path() {
                    return image_path;
                }

                public void setImage_path(String image_path) {
                    this.image_path = image_path;
                }
            }
        }
    }
}
