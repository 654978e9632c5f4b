/*
 * Advertisement activity detail holding a relation id and begin and end times, all kept as raw
 * strings with no parsing here.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 广告活动详情
 */
public class HomeAdvertisement {
    private String communityactivitiesrelationid;
    private String begintime;
    private String endtime;

    public String getCommunityactivitiesrelationid() {
        return communityactivitiesrelationid;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getEndtime() {
        return endtime;
    }
}
