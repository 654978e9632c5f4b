/*
 * Announcement record with an id, a title, the creation time as text and a read flag stored as an
 * int; getters only.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 公告
 */
public class Ggao {
    private int id;
    private String title;
    private String createTime;
    private int isRead;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsRead() {
        return isRead;
    }
}
