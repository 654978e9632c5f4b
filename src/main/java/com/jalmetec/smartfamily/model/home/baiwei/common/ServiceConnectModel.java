/*
 * Records in preferences that the app is neither at the gateway nor logged in to it, then logs
 * that. It sends no request.
 */
package com.jalmetec.smartfamily.model.home.baiwei.common;

import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

/**
 * 连接智能家居网关。网关设备不在此处，连接得不到应答：记为未到达网关、未登录。
 */
public class ServiceConnectModel {

    public void requestData() {
        SharePreferenceUtils.setIsAtGW(false);
        SharePreferenceUtils.setIsLoginBWSuccess(false);
        LogUtil.i("智能家居网关未连接");
    }
}
