/*
 * Product category record with a numeric id and a display name, exposed through getters only.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 商品类别
 */
public class CategoryBean {
    private int id;
    private String categoryName;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
