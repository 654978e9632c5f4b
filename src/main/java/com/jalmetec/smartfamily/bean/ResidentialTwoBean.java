/*
 * Carries a resident record of nineteen fields between Android components through Parcel. Every
 * field is a String, so ids and type codes travel as text rather than as ints as in
 * ResidentialBeanTc. writeToParcel and the Parcel constructor both handle all nineteen fields in
 * one shared order, so a rebuilt copy keeps every value, null included. toString prints only
 * twelve of them and leaves out imgUrl and the face and photo fields. The other members are plain
 * accessors.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;

public class ResidentialTwoBean implements Parcelable{

    /**
     * Because every field is a String, a missing value stays null rather than becoming 0. Parcel's
     * writeString and readString carry that null across unchanged.
     */
    private String appBindId;
    private String photoNum;
    private String status;
    private String certificatesNo;
    private String img;
    private String areaId;
    private String facePath;
    private String companyCode;
    /**
     * Only this bean has imgUrl. In the parcel order it sits between companyCode and
     * certificatesType.
     */
    private String imgUrl;
    private String certificatesType;
    private String useFace;
    private String faceWaitTime;
    private String address;
    private String name;
    private String peopleType;
    private String photoStatus;
    private String faceFonform;
    private String communityId;
    private String mobile;

    @Override
    public String toString() {
        // Uses the same twelve keys, in the same order, as ResidentialBeanTc.toString. Values are
        // inserted as they are between quotes, so an unset field prints as "null" inside quotes,
        // and imgUrl and the face and photo fields never appear here.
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

    public String getAppBindId() {
        return appBindId;
    }

    public void setAppBindId(String appBindId) {
        this.appBindId = appBindId;
    }

    public String getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(String photoNum) {
        this.photoNum = photoNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getFacePath() {
        return facePath;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCertificatesType() {
        return certificatesType;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public String getUseFace() {
        return useFace;
    }

    public void setUseFace(String useFace) {
        this.useFace = useFace;
    }

    public String getFaceWaitTime() {
        return faceWaitTime;
    }

    public void setFaceWaitTime(String faceWaitTime) {
        this.faceWaitTime = faceWaitTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeopleType() {
        return peopleType;
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }

    public String getPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(String photoStatus) {
        this.photoStatus = photoStatus;
    }

    public String getFaceFonform() {
        return faceFonform;
    }

    public void setFaceFonform(String faceFonform) {
        this.faceFonform = faceFonform;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }




    /**
     * Lets callers create an empty instance and fill it through the setters.
     */
    public ResidentialTwoBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag is 0.
        return 0;
    }


    /**
     * The annotation marks this method as needing API level 23 (Android 6.0), so lint flags any
     * caller that may run on an older level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence of nineteen writeString calls is the wire format, and the Parcel
        // constructor mirrors it one for one. A new field must be inserted at the same position in
        // both methods, or every value after it shifts into the wrong field when read back.
        dest.writeString(this.appBindId);
        dest.writeString(this.photoNum);
        dest.writeString(this.status);
        dest.writeString(this.certificatesNo);
        dest.writeString(this.img);
        dest.writeString(this.areaId);
        dest.writeString(this.facePath);
        dest.writeString(this.companyCode);
        dest.writeString(this.imgUrl);
        dest.writeString(this.certificatesType);
        dest.writeString(this.useFace);
        dest.writeString(this.faceWaitTime);
        dest.writeString(this.address);
        dest.writeString(this.name);
        dest.writeString(this.peopleType);
        dest.writeString(this.photoStatus);
        dest.writeString(this.faceFonform);
        dest.writeString(this.communityId);
        dest.writeString(this.mobile);
    }


    protected ResidentialTwoBean(Parcel in) {
        // Reads the nineteen strings in exactly the order writeToParcel wrote them, from appBindId
        // through to mobile.
        this.appBindId = in.readString();
        this.photoNum = in.readString();
        this.status = in.readString();
        this.certificatesNo = in.readString();
        this.img = in.readString();
        this.areaId = in.readString();
        this.facePath = in.readString();
        this.companyCode = in.readString();
        this.imgUrl = in.readString();
        this.certificatesType = in.readString();
        this.useFace = in.readString();
        this.faceWaitTime = in.readString();
        this.address = in.readString();
        this.name = in.readString();
        this.peopleType = in.readString();
        this.photoStatus = in.readString();
        this.faceFonform = in.readString();
        this.communityId = in.readString();
        this.mobile = in.readString();
    }

    /**
     * Android calls this to rebuild instances through the Parcel constructor. newArray only
     * allocates, so every slot starts null.
     */
    public static final Parcelable.Creator<ResidentialTwoBean> CREATOR = new Parcelable.Creator<ResidentialTwoBean>() {
        @Override
        public ResidentialTwoBean createFromParcel(Parcel source) {
            return new ResidentialTwoBean(source);
        }

        @Override
        public ResidentialTwoBean[] newArray(int size) {
            return new ResidentialTwoBean[size];
        }
    };

}
