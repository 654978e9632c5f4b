/*
 * Holds constant app, developer and login strings for the video service, plus a helper that reads
 * the device id from the telephony service.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class VideoContants {
    public static final String YdtAppID = "YOUR_YDT_APP_ID";
    public static final String YdtAppKey = "YOUR_YDT_APP_KEY";
    public static final String YdtDeveloperID = "YOUR_YDT_DEVELOPER_ID";
    public static final String userName = "YOUR_USER_NAME";
    public static final String passWord = "YOUR_PASSWORD";

    public static String getMeiID(Context context) {
        String imei = "";
        TelephonyManager phonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        imei = phonyManager.getDeviceId();
        // getDeviceId can return null; TextUtils.isEmpty treats null and empty alike, so the
        // caller always gets a non-null string.
        if (TextUtils.isEmpty(imei))
            imei = "";
        return imei;

    }
}
