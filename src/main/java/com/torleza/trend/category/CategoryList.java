/*
 * Builds a static list of five categories once, when the class first loads, each with an id string
 * and a display name. List order is not id order: ids run 1, 3, 2, 5, 4, so index 1 holds id 3,
 * and lookups should go by id, not by position plus one. The list is mutable and shared by every
 * reader.
 */
package com.torleza.trend.category;

import com.torleza.trend.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryList {
    public static List<CategoryBean> categories;

    static {
        categories = new ArrayList<>();

        CategoryBean categoryBean1 = new CategoryBean();
        categoryBean1.setId("1");//分类id
        categoryBean1.setName("服装");//分类名称
        categories.add(categoryBean1);

        CategoryBean categoryBean2 = new CategoryBean();
        categoryBean2.setId("3");
        categoryBean2.setName("鞋子");
        categories.add(categoryBean2);

        CategoryBean categoryBean3 = new CategoryBean();
        categoryBean3.setId("2");
        categoryBean3.setName("箱包");
        categories.add(categoryBean3);

        CategoryBean categoryBean4 = new CategoryBean();
        categoryBean4.setId("5");
        categoryBean4.setName("家居");
        categories.add(categoryBean4);

        CategoryBean categoryBean5 = new CategoryBean();
        categoryBean5.setId("4");
        categoryBean5.setName("首饰");
        categories.add(categoryBean5);
    }
}
