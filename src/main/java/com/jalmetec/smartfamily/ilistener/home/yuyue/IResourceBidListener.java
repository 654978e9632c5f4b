/*
 * Receives the outcome of ResourceBidModel.requestData: either the parsed bid result or an error
 * text.
 */
package com.jalmetec.smartfamily.ilistener.home.yuyue;

import com.jalmetec.smartfamily.bean.ResourceBidBean;

/**
 * 预约资源竞价结果
 */
public interface IResourceBidListener {
    void onResourceBidSuccess(ResourceBidBean resourceBidBean);

    void onResourceBidError(String errorMessage);
}
