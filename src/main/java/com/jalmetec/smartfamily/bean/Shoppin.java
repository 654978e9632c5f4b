/*
 * Product record with id, name, member price as a double, sales volume and image url.
 * ShoppinAdapter shows it, and Business extends it without adding fields.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 商品
 */
public class Shoppin {
    private String id;
    private String goodsName;
    private double memberprice;
    private int salesvolume;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getMemberprice() {
        return memberprice;
    }

    public int getSalesvolume() {
        return salesvolume;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
