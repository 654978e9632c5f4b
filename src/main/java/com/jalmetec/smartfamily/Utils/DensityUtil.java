/*
 * Converts dp to pixels with the display density, using the application context when no context is
 * given.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;

import com.jalmetec.smartfamily.MyApp;

/**
 * dp与px转换
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        return dp2px(MyApp.getMycontext(), dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The +0.5 rounds non-negative results to the nearest pixel. For example, 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
