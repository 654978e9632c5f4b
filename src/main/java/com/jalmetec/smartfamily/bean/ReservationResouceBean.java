/*
 * Holds one bookable resource's details and derives display values from them. The two _Format
 * getters cut a full timestamp down to hour and minute, and getResourcePicture_List turns the
 * comma-joined picture string into a list of non-blank paths. Both helpers read their field
 * directly, so it must be set before they are called. The other members are plain accessors.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalmetec.smartfamily.Utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ReservationResouceBean implements Parcelable {

    private int ceilingNumber;
    private double chargeStandard;
    private String closeTime;
    private String createTime;
    private String createUser;
    private int id;
    private int isCharged;
    private String openTime;
    private String resourceIntroduction;
    private String resourceName;
    /**
     * Comma-separated picture paths, in the shape that getResourcePicture_List parses.
     */
    private String resourcePicture;
    private int resourceType;

    public int getCeilingNumber() {
        return ceilingNumber;
    }

    public void setCeilingNumber(int ceilingNumber) {
        this.ceilingNumber = ceilingNumber;
    }

    public double getChargeStandard() {
        return chargeStandard;
    }

    public void setChargeStandard(double chargeStandard) {
        this.chargeStandard = chargeStandard;
    }

    public String getCloseTime() {
        return closeTime;
    }

    // "yyyy-MM-dd HH:mm:ss" -> "HH:mm"
    public String getCloseTime_Format() {
        // Only a 19-character value is treated as a full timestamp, where indices 11 to 15 hold
        // HH:mm, so "yyyy-MM-dd 18:30:00" yields "18:30". Any other length, such as an already
        // short "18:30", is returned unchanged. closeTime must be non-null because length() is
        // called on it.
        if (closeTime.length()==19){
            return closeTime.substring(11,16);
        }else {
            return closeTime;
        }
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCharged() {
        return isCharged;
    }

    public void setIsCharged(int isCharged) {
        this.isCharged = isCharged;
    }

    public String getOpenTime() {
        return openTime;
    }

    // "yyyy-MM-dd HH:mm:ss" -> "HH:mm"
    public String getOpenTime_Format() {
        // Same rule as getCloseTime_Format, applied to openTime.
        if (openTime.length()==19){
            return openTime.substring(11,16);
        }else {
            return openTime;
        }
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getResourceIntroduction() {
        return resourceIntroduction;
    }

    public void setResourceIntroduction(String resourceIntroduction) {
        this.resourceIntroduction = resourceIntroduction;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourcePicture() {
        return resourcePicture;
    }

    // Splits the comma-separated picture paths, skipping blank entries
    public List<String> getResourcePicture_List() {
        // A new list is built on every call, so callers may change it without affecting the bean.
        List<String> strings=new ArrayList<>();

        // With a comma present, each piece is trimmed and blank pieces are dropped, so "a.jpg,
        // ,b.jpg," gives [a.jpg, b.jpg]. resourcePicture must be non-null because contains() is
        // called on it.
        if (resourcePicture.contains(",")){
            String[] split = resourcePicture.split(",");
            for (int i=0;i<split.length;i++){
                String photo = split[i].trim();
                // Each piece is logged before the blank check, so empty pieces are logged too.
                LogUtil.i("photo==="+photo);
                if (!TextUtils.isEmpty(photo)){
                    strings.add(photo);
                }
            }
        }else {
            // Without a comma the whole string becomes one entry, added untrimmed. An empty string
            // yields an empty list.
            if (!TextUtils.isEmpty(resourcePicture)){
                strings.add(resourcePicture);
            }
        }
        return strings;
    }

    public void setResourcePicture(String resourcePicture) {
        this.resourcePicture = resourcePicture;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }



    @Override
    public int describeContents() {
        // No file descriptors are carried, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected ReservationResouceBean(Parcel in) {
    }

    /**
     * Android calls this to rebuild single instances and arrays of this type from a Parcel.
     * newArray only allocates, so each slot starts null.
     */
    public static final Creator<ReservationResouceBean> CREATOR = new Creator<ReservationResouceBean>() {
        @Override
        public ReservationResouceBean createFromParcel(Parcel source) {
            return new ReservationResouceBean(source);
        }

        @Override
        public ReservationResouceBean[] newArray(int size) {
            return new ReservationResouceBean[size];
        }
    };
}
