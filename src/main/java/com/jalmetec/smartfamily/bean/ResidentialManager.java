/*
 * Holds the currently selected community as one shared in-memory instance.
 * CommunitySwitchingActivity fills it when the user picks a community, and readers get the bind
 * id, address, community id, company code and area id. Nothing here persists it, so the values
 * last only while the process lives.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 当前小区（门禁云）配置
 */
public class ResidentialManager {
    private static ResidentialManager instance;
    /**
     * Certificate type, status, name, certificate number, people type and mobile have setters but
     * no getters, so no code can read them back through this class.
     */
    private String certificatesType;
    private String appBindId;
    private String address;
    private String status;
    private String name;
    private String certificatesNo;
    private String peopleType;
    private String communityId;
    private String mobile;
    private String companyCode;
    /**
     * Defaults to 0 until setAreaId runs.
     */
    private int areaId;

    private ResidentialManager() {
    }

    /**
     * Created on the first call; every caller shares this one object.
     */
    public static ResidentialManager getInstance() {
        if (instance == null) {
            instance = new ResidentialManager();
        }
        return instance;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public String getAppBindId() {
        return appBindId;
    }

    public void setAppBindId(String appBindId) {
        this.appBindId = appBindId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCertificatesNo(String certificatesNo) {
        this.certificatesNo = certificatesNo;
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }
}
