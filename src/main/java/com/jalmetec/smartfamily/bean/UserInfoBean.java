/*
 * Mutable user profile holding the user id and the community id, type, name and phone, each a
 * plain string with a getter and setter.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 用户信息
 */
public class UserInfoBean {
    private String userId;
    /**
     * A separate value from ResidentialManager's community id; setting one does not change the
     * other.
     */
    private String communityId;
    private String communityType;
    private String communityName;
    /**
     * Stored as text, so no number format is checked here.
     */
    private String communityPhone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityType() {
        return communityType;
    }

    public void setCommunityType(String communityType) {
        this.communityType = communityType;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityPhone() {
        return communityPhone;
    }

    public void setCommunityPhone(String communityPhone) {
        this.communityPhone = communityPhone;
    }
}
