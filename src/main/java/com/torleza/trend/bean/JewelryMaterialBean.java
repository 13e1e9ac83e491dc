/*
 * Wraps a DataBean holding two lists, category and material, whose entries share one type,
 * CategoryBean, with id, name, type and image_path strings. Neither this class nor its nested
 * types implement Serializable.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class JewelryMaterialBean {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private LinkedList<CategoryBean> category = new LinkedList<>();
        /**
         * material reuses CategoryBean, so an entry can move between the two lists without
         * conversion, and nothing in the entry records which list it came from.
         */
        private LinkedList<CategoryBean> material = new LinkedList<>();

        public LinkedList<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(LinkedList<CategoryBean> category) {
            this.category = category;
        }

        public LinkedList<CategoryBean> getMaterial() {
            return material;
        }

        public void setMaterial(LinkedList<CategoryBean> material) {
            this.material = material;
        }

        /**
         * All four fields default to empty strings, so image_path is never null unless a setter is
         * given null.
         */
        public static class CategoryBean {
            private String id = "";
            private String name = "";
            private String type = "";
            private String image_path = "";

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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
