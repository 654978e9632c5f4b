/*
 * Keeps a record of activities in a static stack, reached through a lazily created single
 * instance. addActivity pushes an activity. finishActivity removes it from the stack and finishes
 * it if it is not already finishing.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {
    private static AppManager instance;
    /**
     * Static, so every caller shares the same stack.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        // The instance is created on the first call, and later calls return the same object.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // Skips finish() for an activity that is already finishing, so it is not finished
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
