/*
 * Bid result with the final charge and payment code as strings, filled by Gson in
 * ResourceBidModel.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 预定资源竞价结果
 */
public class ResourceBidBean {
    private String finalCharge;
    private String paymentCoding;

    public String getFinalCharge() {
        return finalCharge;
    }

    public String getPaymentCoding() {
        return paymentCoding;
    }
}
