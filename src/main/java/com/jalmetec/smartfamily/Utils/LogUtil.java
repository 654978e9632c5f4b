/*
 * Writes info-level log messages under the single fixed tag "smartfamily".
 */
package com.jalmetec.smartfamily.Utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    private static final String TAG = "smartfamily";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
