/*
 * Read-only holder for one recommendation item: its numeric id, title, image URL and remark, each
 * exposed by a getter.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 为你推荐
 */
public class Recommend {
    private int id;
    private String title;
    private String imgUrl;
    private String recommendRemark;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRecommendRemark() {
        return recommendRemark;
    }
}
