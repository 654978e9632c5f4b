/*
 * Key record for one bound user: binding id, app user id, name and mobile number, all strings,
 * read through getters only.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 钥匙
 */
public class KeyBean {
    private String appBindId;
    private String appuserid;
    private String name;
    private String mobile;

    public String getAppBindId() {
        return appBindId;
    }

    public String getAppuserid() {
        return appuserid;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
