/*
 * Holds one home-page advertisement record: id, remark, url type, skip flag and title url. It has
 * no setters, so nothing in this class writes the fields.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 首页广告
 */
public class Advertisement {
    private int id;
    private String remark;
    private int urlType;
    private int isSkip;
    private String titleUrl;

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getUrlType() {
        return urlType;
    }

    public int getIsSkip() {
        return isSkip;
    }

    public String getTitleUrl() {
        return titleUrl;
    }
}
