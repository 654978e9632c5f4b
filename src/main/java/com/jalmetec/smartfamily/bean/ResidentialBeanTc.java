/*
 * Carries a resident's identity and binding record, plus six face and photo fields, between
 * Android components through Parcel. writeToParcel and the Parcel constructor move twelve fields
 * in one fixed order. The six face and photo fields declared first are not part of that order, so
 * a copy rebuilt from a Parcel has them null. toString renders the same twelve fields as a
 * JSON-shaped string, and the other members are plain accessors.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ResidentialBeanTc implements Parcelable{

    private String faceFonform;
    private String photoStatus;
    private String faceWaitTime;
    private String useFace;
    private String photoNum;
    private String facePath;

    @Override
    public String toString() {
        // The string is built by plain concatenation, and every value, ints included, is put
        // between quotes as it is. So areaId 5 becomes "areaId":"5", and an unset name becomes
        // "name":"null". Key order follows this chain, not field declaration order.
        return "{\"certificatesType\":\"" + certificatesType +
                "\", \"appBindId\":\"" + appBindId +
                "\", \"address\":\"" + address +
                "\", \"status\":\"" + status +
                "\", \"name\":\"" + name +
                "\", \"certificatesNo\":\"" + certificatesNo +
                "\", \"img\":\"" + img +
                "\", \"peopleType\":\"" + peopleType +
                "\", \"areaId\":\"" + areaId +
                "\", \"communityId\":\"" + communityId +
                "\", \"mobile\":\"" + mobile +
                "\", \"companyCode\":\"" + companyCode +
                "\"}";
    }

    public String getFaceFonform() {
        return faceFonform;
    }

    public void setFaceFonform(String faceFonform) {
        this.faceFonform = faceFonform;
    }

    public String getPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(String photoStatus) {
        this.photoStatus = photoStatus;
    }

    public String getFaceWaitTime() {
        return faceWaitTime;
    }

    public void setFaceWaitTime(String faceWaitTime) {
        this.faceWaitTime = faceWaitTime;
    }

    public String getUseFace() {
        return useFace;
    }

    public void setUseFace(String useFace) {
        this.useFace = useFace;
    }

    public String getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(String photoNum) {
        this.photoNum = photoNum;
    }

    public String getFacePath() {
        return facePath;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    /**
     * The twelve fields from here down are the only ones that toString and the parcel methods
     * handle. The int fields read 0 when they were never set.
     */
    private int certificatesType;
    private int appBindId;
    private String address;
    private String status;
    private String name;
    private String certificatesNo;
    private String img;
    private int peopleType;
    private int areaId;
    private int communityId;
    private String mobile;
    private String companyCode;

    public int getCertificatesType() {
        return certificatesType;
    }

    public void setCertificatesType(int certificatesType) {
        this.certificatesType = certificatesType;
    }

    public int getAppBindId() {
        return appBindId;
    }

    public void setAppBindId(int appBindId) {
        this.appBindId = appBindId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertificatesNo() {
        return certificatesNo;
    }

    public void setCertificatesNo(String certificatesNo) {
        this.certificatesNo = certificatesNo;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getPeopleType() {
        return peopleType;
    }

    public void setPeopleType(int peopleType) {
        this.peopleType = peopleType;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getMobile() {
        return mobile;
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format, because a Parcel carries no field names. The Parcel
        // constructor must read the same types in the same sequence, or every later value lands in
        // the wrong field. A new field therefore has to be added at the same position in both
        // methods.
        dest.writeInt(this.certificatesType);
        dest.writeInt(this.appBindId);
        dest.writeString(this.address);
        dest.writeString(this.status);
        dest.writeString(this.name);
        dest.writeString(this.certificatesNo);
        dest.writeString(this.img);
        dest.writeInt(this.peopleType);
        dest.writeInt(this.areaId);
        dest.writeInt(this.communityId);
        dest.writeString(this.mobile);
        dest.writeString(this.companyCode);
    }

    /**
     * Lets callers create an empty instance and fill it through the setters.
     */
    public ResidentialBeanTc() {
    }

    protected ResidentialBeanTc(Parcel in) {
        // Reads back the twelve values in exactly the order writeToParcel wrote them, with an int
        // read wherever an int was written.
        this.certificatesType = in.readInt();
        this.appBindId = in.readInt();
        this.address = in.readString();
        this.status = in.readString();
        this.name = in.readString();
        this.certificatesNo = in.readString();
        this.img = in.readString();
        this.peopleType = in.readInt();
        this.areaId = in.readInt();
        this.communityId = in.readInt();
        this.mobile = in.readString();
        this.companyCode = in.readString();
    }

    /**
     * Android calls this to rebuild instances after they cross a Parcel. newArray only allocates,
     * so every slot starts null.
     */
    public static final Parcelable.Creator<ResidentialBeanTc> CREATOR = new Parcelable.Creator<ResidentialBeanTc>() {
        @Override
        public ResidentialBeanTc createFromParcel(Parcel source) {
            return new ResidentialBeanTc(source);
        }

        @Override
        public ResidentialBeanTc[] newArray(int size) {
            return new ResidentialBeanTc[size];
        }
    };
}
