package com.jalmetec.smartfamily.bean;

/**
 * 业务服务商品
 */
public class Business {
    private String id;
    private String goodsName;
    private double memberprice;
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

    public String getImgUrl() {
        return imgUrl;
    }
}
