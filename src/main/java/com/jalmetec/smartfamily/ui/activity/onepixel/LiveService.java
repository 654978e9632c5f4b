/*
 * Runs a background service with no behavior of its own. toLiveService starts it, START_STICKY
 * asks the system to recreate it after killing it, and binding is refused by returning null.
 */
package com.jalmetec.smartfamily.ui.activity.onepixel;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * 保活服务
 */
public class LiveService extends Service {

    public static void toLiveService(Context context) {
        context.startService(new Intent(context, LiveService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
