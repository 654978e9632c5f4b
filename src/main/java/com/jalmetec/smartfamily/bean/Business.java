package com.jalmetec.smartfamily.bean;

/**
 * 优选商品
 */
public class Business extends Shoppin {
}
