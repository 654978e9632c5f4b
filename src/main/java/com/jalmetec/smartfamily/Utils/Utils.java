/*
 * Static helpers that tint the status bar on newer platform versions and format millisecond
 * timestamps as dates.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用工具
 */
public class Utils {

    /**
     * 修改状态栏颜色
     */
    public static void initSystemBar(Activity activity, int color) {
        // Below Lollipop nothing is changed. The flag lets the window draw the bar background,
        // which setStatusBarColor needs in order to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 时间戳(毫秒)转日期 yyyy-MM-dd HH:mm:ss
     */
    public static String stampToDate(String s) {
        // A new formatter on each call, since SimpleDateFormat instances are not safe to share
        // between threads. It uses the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A string that is not a whole number throws NumberFormatException.
        return simpleDateFormat.format(new Date(Long.parseLong(s)));
    }
}
