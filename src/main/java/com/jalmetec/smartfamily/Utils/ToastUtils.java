/*
 * Shows a text message briefly on screen as a short Android toast, through one static call.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司工具
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
